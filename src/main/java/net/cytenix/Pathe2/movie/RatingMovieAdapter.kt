/*
 * Shows trailers as rows with a poster, a caption and a watchlist toggle, and a tap on a row opens
 * that movie's detail screen. The adapter holds the list given to setTrailers and hands each item
 * to a view holder. The holder gets MovieService from the adapter and ImageService from the
 * adapter's own injection. Each bind first resets the recycled row's poster, listeners and
 * watchlist widgets, then applies the new trailer. A watchlist tap loads the movie details off the
 * main thread, then adds or removes the movie, and boundMovieId decides whether the row may still
 * be updated when the reply arrives.
 */
package net.cytenix.Pathe2.movie

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.load.engine.DiskCacheStrategy

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Trailer
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.images.MovieService
import net.cytenix.Pathe2.inject.ImageLoader

import org.greenrobot.eventbus.EventBus

class RatingMovieAdapter(
        context: Context,
        private val movieService: MovieService
) : RecyclerView.Adapter<RatingMovieAdapter.RatingMovieViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null until setTrailers is first called, so the list shows no rows until then, because
     * getItemCount returns 0.
     */
    private var trailers: List<Trailer>? = null

    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var imageService: ImageService

    /**
     * Runs during construction, so both lateinit fields are set before onCreateViewHolder can pass
     * imageService to a holder.
     */
    init {
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingMovieViewHolder {
        val view = layoutInflater.inflate(R.layout.item_rate_movie, parent, false)

        return RatingMovieViewHolder(view, movieService, imageService)
    }

    override fun onBindViewHolder(
            holder: RatingMovieViewHolder,
            position: Int
    ) {
        trailers?.get(position)?.let { holder.bindTrailer(it) }
    }

    override fun getItemCount() = trailers?.size ?: 0

    /**
     * Keeps a reference to the given list rather than a copy, and redraws every row, since
     * notifyDataSetChanged reports no per-item changes.
     */
    fun setTrailers(items: List<Trailer>) {
        this.trailers = items
        notifyDataSetChanged()
    }

    class RatingMovieViewHolder(
            itemView: View,
            private val movieService: MovieService,
            private val imageService: ImageService
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * ButterKnife.bind fills these in init, and every use goes through a safe call except the
         * poster load, which asserts non-null.
         */
        @BindView(R.id.poster) @JvmField protected var poster: ImageView? = null
        @BindView(R.id.title) @JvmField protected var title: TextView? = null
        @BindView(R.id.watchlist_button) @JvmField protected var watchlistButton: View? = null
        @BindView(R.id.watchlist_icon) @JvmField protected var watchlistIcon: ImageView? = null
        @BindView(R.id.watchlist_text) @JvmField protected var watchlistText: TextView? = null
        @BindView(R.id.watchlist_loading) @JvmField protected var watchlistLoading: View? = null

        /**
         * The movie this row currently shows, compared in async callbacks with the movie the tap
         * was for, so a row recycled for another movie isn't given stale watchlist state.
         */
        private var boundMovieId: Int? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Reads membership synchronously from movieService and shows the matching label and icon.
         */
        private fun setWatchlistState(movieId: Int) {
            if (movieService.isInWatchlist(movieId)) {
                watchlistText?.setText(R.string.rate_movie_watchlist_added)
                watchlistIcon?.setImageResource(R.drawable.ic_watchlist_check)
            } else {
                watchlistText?.setText(R.string.rate_movie_watchlist)
                watchlistIcon?.setImageResource(R.drawable.ic_watchlist_add)
            }
        }

        fun bindTrailer(trailer: Trailer) {
            boundMovieId = trailer.movieId
            title?.text = trailer.caption

            // Without a still, the placeholder is set directly, so a recycled row doesn't keep the
            // previous movie's poster; with one, the large poster URL is loaded with full disk
            // caching.
            trailer.still?.let { thumb ->
                val imageUrl = imageService.getImageUrl(
                    thumb,
                    ImageService.ImageFormat.LARGE_MOVIE_POSTER_FORMAT
                )
                ImageLoader.with(itemView.context)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.poster_placeholder)
                        .into(poster!!)
            } ?: run {
                poster?.setImageDrawable(
                    ContextCompat.getDrawable(
                            itemView.context,
                        R.drawable.poster_placeholder
                    )
                )
            }

            // Rows whose trailer has no movie id stay clickable but do nothing.
            itemView.setOnClickListener { view ->
                trailer.movieId?.let {
                    DetailActivity.startMovieById(view.context, it.toInt())
                }
            }

            // A recycled row may still be fading its loading indicator from an earlier tap, so the
            // animation is cancelled and the indicator hidden at once.
            watchlistLoading?.animate()?.cancel()
            watchlistLoading?.alpha = 0f

            // Clears the old listener and restores the add look first, so a trailer without a
            // movie id leaves the button inert and in its default state.
            watchlistButton?.setOnClickListener(null)
            watchlistText?.setText(R.string.rate_movie_watchlist)
            watchlistIcon?.setImageResource(R.drawable.ic_watchlist_add)
            trailer.movieId?.let { movieId ->
                setWatchlistState(movieId.toInt())
                watchlistButton?.setOnClickListener {
                    watchlistLoading?.apply {
                        // Fades in over 250 ms after a 300 ms delay, and the cancel in either
                        // callback drops a fade-in still waiting, so a reply within 300 ms keeps
                        // the indicator hidden.
                        animate()?.alpha(1f)
                                ?.setDuration(250)
                                ?.startDelay = 300
                    }

                    // Load the movie, then toggle its watchlist membership
                    movieService.getMovieDetails(movieId.toInt())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onError = {
                                        Toast.makeText(
                                                itemView.context,
                                                R.string.error_adding_to_watchlist,
                                                Toast.LENGTH_SHORT
                                        ).show()
                                        if (boundMovieId == movieId) {
                                            // The toast above shows even after a rebind; only the
                                            // indicator reset depends on the row still showing
                                            // this movie.
                                            watchlistLoading?.animate()?.cancel()
                                            watchlistLoading?.animate()?.alpha(0f)?.setDuration(100)
                                        }
                                    },
                                    onSuccess = {
                                        if (movieService.isInWatchlist(movieId.toInt())) {
                                            // Membership is read again when the details arrive, so
                                            // the toggle acts on the state at that moment rather
                                            // than on the label shown at the tap.
                                            movieService.removeFromWatchlist(it)
                                        } else {
                                            movieService.addToWatchlist(it)
                                        }
                                        // The change is kept even after a rebind; label, icon and
                                        // loader are refreshed only while the row shows this movie.
                                        if (boundMovieId == movieId) {
                                            setWatchlistState(movieId.toInt())
                                            // Cancel first, then a 100 ms fade-out, so a fade-in
                                            // that is still running or delayed can't bring the
                                            // indicator back.
                                            watchlistLoading?.animate()?.cancel()
                                            watchlistLoading?.animate()?.alpha(0f)?.setDuration(100)
                                        }
                                    }
                            )
                }
            }
        }
    }
}
