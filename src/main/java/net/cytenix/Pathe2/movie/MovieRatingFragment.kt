/*
 * Shows a rating screen for one movie, built from either a TransactionOverview or a WatchedMovie
 * that one of the two companion factories puts into the arguments bundle. onViewCreated binds the
 * views, injects the services and applies window insets. It then fills the poster, the title and
 * the "seen when/where" text. When a movie id is known, it starts two Rx requests, added to
 * disposables: movie details for the background still, and related trailers for a horizontal list.
 * User rating changes are tracked and sent to movieService, and the review button is enabled only
 * while the review text is non-empty.
 */
package net.cytenix.Pathe2.movie

import org.threeten.bp.format.DateTimeFormatter

import org.parceler.Parcels

import timber.log.Timber

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.threeten.bp.LocalDate
import net.cytenix.Pathe2.AppLocales
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.base.BaseFragment
import net.cytenix.Pathe2.data.entity.Movie
import net.cytenix.Pathe2.data.entity.TransactionOverview
import net.cytenix.Pathe2.data.entity.WatchedMovie
import net.cytenix.Pathe2.images.AnalyticsTracker
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.images.MovieService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.inject.ImageLoader
import net.cytenix.Pathe2.util.SpacingItemDecoration
import net.cytenix.Pathe2.util.DisplayUtils.StatusBarHeightHelper
import javax.inject.Inject
import kotlin.math.roundToInt

class MovieRatingFragment : BaseFragment() {

    /**
     * Butter Knife fills these fields in onViewCreated; they are nullable, so every use below goes
     * through a safe call.
     */
    @BindView(R.id.background_image) @JvmField var backgroundImage: ImageView? = null
    @BindView(R.id.content) @JvmField var content: View? = null
    @BindView(R.id.movie_poster) @JvmField var moviePoster: ImageView? = null
    @BindView(R.id.movie_rating) @JvmField var movieRating: RatingBar? = null
    @BindView(R.id.review_button) @JvmField var placeReviewButton: Button? = null
    @BindView(R.id.movie_name) @JvmField var movieName: TextView? = null
    @BindView(R.id.movie_seen_where) @JvmField var movieSeenWhenWhere: TextView? = null
    @BindView(R.id.movie_review_disclaimer) @JvmField var movieReviewDisclaimer: TextView? = null
    @BindView(R.id.review) @JvmField var review: EditText? = null
    @BindView(R.id.rating_movie_trailers_label) @JvmField var trailersLabel: TextView? = null
    @BindView(R.id.rating_movie_trailers) @JvmField var trailersSeen: RecyclerView? = null

    @Inject lateinit var imageService: ImageService
    @Inject lateinit var analyticsService: AnalyticsTracker
    @Inject lateinit var movieService: MovieService
    @Inject lateinit var userService: UserService

    /**
     * Set by ButterKnife.bind in onViewCreated and released in onDestroyView; being lateinit, it
     * throws if onDestroyView runs before any bind.
     */
    private lateinit var unbinder: Unbinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_movie_rating, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding and injection come first because every later step reads the bound views or the
        // injected services.
        unbinder = ButterKnife.bind(this, view)
        val applicationComponent = BiosApplication.fromContext(view.context).biosComponent
        applicationComponent.inject(this)
        applyWindowInsets(view)
        // Each of these vals is assigned exactly once in whichever branch runs below; a null
        // movieId skips both network requests and the whole rating setup.
        val movieId: Int?
        val thumbUrl: String?
        val movieTitle: String?
        val date: LocalDate
        val cinema: String

        // A "transaction" argument takes precedence; otherwise "watched_movie" is required, and
        // arguments!! throws if the fragment was created without arguments.
        if (arguments?.containsKey("transaction") == true) {
            val transactionOverview: TransactionOverview =
                    Parcels.unwrap<TransactionOverview>(arguments!!.getParcelable<Parcelable>("transaction"))
            transactionOverview.run {
                movieId = this.movieId
                thumbUrl = thumb
                movieTitle = this.movieName
                // Falls back to today's date when the transaction has no show time.
                date = showTimeDate?.toLocalDate() ?: LocalDate.now()
                cinema = cinemaName
            }
        } else {
            Parcels.unwrap<WatchedMovie>(arguments!!.getParcelable<Parcelable>("watched_movie")).run {
                movieId = this.movieId
                thumbUrl = thumb
                movieTitle = this.movieName
                date = showDate?.toLocalDate() ?: LocalDate.now()
                // Only the watched-movie path has a fallback cinema text; the transaction path
                // uses cinemaName as it is.
                cinema = cinemaName ?: "de bioscoop"
            }
        }

        date.run {
            // DATE_FORMAT gives day plus abbreviated month, for example "5 Jan."; trimEnd drops a
            // trailing dot, so the text becomes "5 Jan" before it goes into the string resource.
            val datePart = DATE_FORMAT.format(date).trimEnd('.')
            movieSeenWhenWhere?.text = getString(R.string.movie_seen_when_where, datePart, cinema)
        }

        movieName?.text = movieTitle

        moviePoster?.let { poster ->
            val posterUrl = imageService.getImageUrl(thumbUrl, ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT)
            ImageLoader.with(view.context).load(posterUrl).into(poster)
        }

        movieReviewDisclaimer?.movementMethod = LinkMovementMethod.getInstance()
        // The LinkMovementMethod set just above is what makes links in this HTML disclaimer
        // clickable.
        movieReviewDisclaimer?.text = HtmlCompat.fromHtml(getString(R.string.movie_rating_review_disclaimer), 63)

        movieId?.run {
            // Details are fetched on the io scheduler and delivered on the main thread; an error
            // logs and finishes the host activity, and a non-null result loads the background
            // still.
            disposables +=
                    movieService.getMovieDetails(this)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onError = {
                                        Timber.e(it, "Unable to get movie details.")
                                        activity?.finish()
                                    },
                                    onSuccess = {
                                        it?.run { loadBackgroundImage(view, this) }
                                    })

            // An error on the trailers request is only logged; a null or empty list leaves the
            // label and the list at their layout visibility.
            disposables += movieService.getRelatedTrailersForMovie(this)
                    .subscribeBy(onError = {
                                Timber.e(Error("Unable to download user trailers.", it))
                            },
                            onSuccess = { trailers ->
                                if (!trailers.isNullOrEmpty()) {
                                    trailersSeen?.run {
                                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                        addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.rating_movie_item_spacing), false))
                                        // The adapter gets the trailer list once, at creation, and
                                        // is never updated later.
                                        adapter = RatingMovieAdapter(context, movieService).also { it.setTrailers(trailers) }
                                    }

                                    trailersLabel?.visibility = View.VISIBLE
                                    trailersSeen?.visibility = View.VISIBLE
                                }
                            })

            // A stored rating of zero or below counts as not rated, so the bar keeps its default
            // value.
            val rating = userService.getRating(this)
            if (rating > 0) {
                movieRating?.rating = rating.toFloat()
            }
            // The fromUser check keeps the programmatic assignment above from re-sending the
            // stored rating; a user value of 3.5 rounds to 4 for both analytics and rateMovie.
            movieRating?.setOnRatingBarChangeListener { _, rating, fromUser ->
                if (fromUser) {
                    analyticsService.trackMovieRating(movieTitle, rating.roundToInt())
                    movieService.rateMovie(this, rating.roundToInt())
                }
            }
        }

        review?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty, so the button stays disabled.
                placeReviewButton?.isEnabled = s?.isNotEmpty() ?: false
            }
        })
    }

    /**
     * Does nothing when the background view is not bound; otherwise loads the movie's still image
     * in the small still format.
     */
    private fun loadBackgroundImage(view: View, movie: Movie) {
        backgroundImage?.let { background ->
            imageService.getImageUrl(movie.stillImage, ImageService.ImageFormat.SMALL_STILL_FORMAT).let { image ->
                ImageLoader.with(view.context).load(image).into(background)
            }
        }
    }

    /**
     * The poster's top margin becomes the default margin plus the status bar height, for example
     * 24 + 63 = 87 px. On API 20 and up, this happens in an insets listener that also sets the
     * content's bottom padding to the bottom inset plus a fixed padding. The listener returns the
     * insets unconsumed, and requestApplyInsets makes it run at least once. Below API 20, the
     * helper supplies the status bar height and no bottom padding is added.
     */
    private fun applyWindowInsets(view: View) {
        val defaultPosterMargin = resources.getDimensionPixelSize(R.dimen.movie_rating_poster_default_top_margin)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val statusBarHeight = insets.systemWindowInsetTop

                val systemBottomPadding =
                        resources.getDimensionPixelSize(R.dimen.ticket_detail_default_padding_bottom)

                moviePoster?.updateLayoutParams<MarginLayoutParams> {
                    topMargin = defaultPosterMargin + statusBarHeight
                }
                content?.updatePadding(bottom = insets.systemWindowInsetBottom + systemBottomPadding)
                insets
            }
            ViewCompat.requestApplyInsets(view)
        } else {
            val statusBarHeight = StatusBarHeightHelper.getStatusBarHeight(view.context)
            moviePoster?.updateLayoutParams<MarginLayoutParams> {
                topMargin = defaultPosterMargin + statusBarHeight
            }
        }
    }

    companion object {

        /**
         * Each factory stores its entity under the key that onViewCreated checks, wrapped by
         * Parceler so it can go into the Bundle.
         */
        fun createForTransaction(transactionOverview: TransactionOverview) =
                MovieRatingFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("transaction", Parcels.wrap(transactionOverview))
                    }
                }


        fun createForWatchedMovie(watchedMovie: WatchedMovie) =
                MovieRatingFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("watched_movie", Parcels.wrap(watchedMovie))
                    }
                }

        /**
         * Day without zero padding plus abbreviated month name, formatted in the app's default
         * locale.
         */
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("d MMM", AppLocales.DEFAULT_LOCALE)
    }
}
