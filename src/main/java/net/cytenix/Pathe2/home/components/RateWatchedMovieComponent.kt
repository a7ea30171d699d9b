/*
 * Shows a prompt to rate a movie the user has watched. It displays the movie name, a poster
 * thumbnail loaded through the image service, a close button and a tappable card. Both the close
 * button and the card call rateMovie, which reports the movie to the user service when it has an
 * id and posts a sticky RatingSubmittedEvent. The card then also opens the watched movie's detail
 * screen.
 */
package net.cytenix.Pathe2.home.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.WatchedMovie
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.events.RatingSubmittedEvent
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.inject.ImageLoader

import org.greenrobot.eventbus.EventBus

import androidx.core.content.ContextCompat

class RateWatchedMovieComponent(itemView: View) : BaseComponent<WatchedMovie>(itemView) {

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var imageService: ImageService

    @Inject
    lateinit var bus: EventBus

    /**
     * These views are nullable fields, so every use below tolerates a layout that lacks any of
     * them.
     */
    @BindView(R.id.movie_name) @JvmField var movieName: TextView? = null
    @BindView(R.id.bottom_popup_description) @JvmField var description: TextView? = null
    @BindView(R.id.thumb) @JvmField var thumb: ImageView? = null
    @BindView(R.id.close_button) @JvmField var closeButton: ImageView? = null
    @BindView(R.id.card) @JvmField var card: View? = null
    @BindView(R.id.inner_fragment) @JvmField var innerFragment: View? = null

    init {
        ButterKnife.bind(this, itemView)
        BiosApplication.fromContext(itemView.context).biosComponent.inject(this)

        // Restyles the popup layout: no background, dark title and description text, and a faded
        // close button.
        innerFragment?.background = null
        movieName?.setTextColor(ContextCompat.getColor(itemView.context, R.color.title_dark))
        description?.setTextColor(ContextCompat.getColor(itemView.context, R.color.title_dark))
        closeButton?.alpha = 0.3f
    }

    override fun bind(content: Content<WatchedMovie>) {
        val watchedMovie = content.payload
        // A null payload leaves the text, thumbnail and listeners from the previous bind in place.
        watchedMovie?.let {
            movieName?.text = it.movieName
            closeButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    rateMovie(watchedMovie)
                }
            })
            thumb?.let { thumbView ->
                val thumbUrl = imageService.getImageUrl(watchedMovie.thumb, ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT)
                ImageLoader.with(itemView.context).load(thumbUrl).into(thumbView)
            }
            card?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    rateMovie(watchedMovie)
                    DetailActivity.startWatchedMovie(view.context, watchedMovie)
                }
            })
        }
    }

    private fun rateMovie(movie: WatchedMovie) {
        // A null movieId skips only the service call, and the event is still posted. postSticky
        // keeps the event for subscribers that register later.
        if (movie.movieId != null) userService.rate(movie.movieId!!.toInt())
        bus.postSticky(RatingSubmittedEvent())
    }

}
