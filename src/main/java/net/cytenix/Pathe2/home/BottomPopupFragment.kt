/*
 * Shows a bottom popup that reflects the signed-in user's cinema bookings. It shows a live
 * countdown for a show in progress, or the time and cinema of the next show starting before 06:00
 * tomorrow, or a prompt to rate the last watched movie, and otherwise hides. Data is loaded on
 * resume and whenever the user's transactions emit. showTransactionState classifies the result and
 * pushes a State into a BehaviorSubject, whose subscriber renders it. One Handler drives the timed
 * refreshes and the per-second countdown, and each render method first clears all of its pending
 * callbacks so only one timer chain runs at a time.
 */
package net.cytenix.Pathe2.home

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.base.BaseFragment
import net.cytenix.Pathe2.data.entity.TransactionOverview
import net.cytenix.Pathe2.data.entity.TransactionOverviewResult
import net.cytenix.Pathe2.data.entity.WatchedMovie
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.images.SessionService
import net.cytenix.Pathe2.images.TransactionService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.inject.ImageLoader
import timber.log.Timber
class BottomPopupFragment : BaseFragment() {

    companion object {
        /**
         * Clock time of the show start, such as 20:15.
         */
        private val showTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        /**
         * Used on a LocalTime built as midnight plus the remaining duration, so 1h05m30s left
         * prints 1:05:30; because LocalTime wraps at 24 hours, longer durations wrap around.
         */
        private val countdownFormatter = DateTimeFormatter.ofPattern("H:mm:ss")
    }

    private lateinit var unbinder: Unbinder

    @BindView(R.id.close_button) @JvmField var closeButton: View? = null
    @BindView(R.id.thumb) @JvmField var thumb: ImageView? = null
    @BindView(R.id.movie_name) @JvmField var movieName: TextView? = null
    @BindView(R.id.bottom_popup_description) @JvmField var bottomPopupDescription: TextView? = null

    /**
     * Starts as NoActionHidden, so the subscriber set up in onViewCreated hides the view at once
     * until real data arrives.
     */
    private val stateSubject = BehaviorSubject.createDefault<BottomPopupFragment.State>(State.NoActionHidden)
    /**
     * Shared by every timed refresh; show methods and onDestroyView clear all of its callbacks so
     * timers don't outlive the displayed state or the view.
     */
    private val handler = Handler()

    @Inject lateinit var imageService: ImageService
    @Inject lateinit var transactionService: TransactionService
    @Inject lateinit var userService: UserService
    @Inject lateinit var sessionService: SessionService

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_popup, container, false)
    }

    override fun onDestroyView() {
        // Pending countdown and refresh runnables must go before the view is torn down, or they
        // would keep writing to views and reloading afterwards.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        // Unbinding nulls the bound view fields, which is why every access to them uses ?.
        unbinder.unbind()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment comes back to the foreground, since show times may have
        // passed in the meantime.
        loadTransactions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyWindowInsets(view)

        // Views must be bound and services injected before the subscriptions below, which use
        // both.
        unbinder = ButterKnife.bind(this, view)

        BiosApplication
            .fromContext(view.context)
            .biosComponent
            .inject(this)

        // The emitted value is ignored; any change simply triggers a full reload of the overview.
        disposables += transactionService.userTransactions
            .subscribeBy(
                onError = TransactionErrorLogger::logError,
                onNext = {
                    Timber.d("User transaction have changed, refreshing bottom popup state.")
                    loadTransactions()
                }
            )

        // The only place that turns a State into UI; the when covers every State subclass.
        disposables += stateSubject
            .subscribeBy(
                onError = PopupStateErrorLogger::logError,
                onNext = {
                    when (it) {
                        is State.UpcomingMovie -> showUpcomingMovie(it.transaction)
                        is State.CurrentMovie -> showCurrentMovie(it.transaction)
                        is State.RateWatchedMovie -> showRateWatchedMovie(it.watchedMovie)
                        is State.NoActionHidden -> hideView()
                    }
                }
            )
    }

    private fun loadTransactions() {
        // Logged-out users trigger no request, so the popup keeps its current state, hidden from
        // the start.
        if (sessionService.isLoggedIn()) {
            disposables += userService
                .getTransactionOverview()
                .subscribeBy(
                    onError = OverviewErrorLogger::logError,
                    onSuccess = this::showTransactionState
                )
        }
    }

    private fun hideView() {
        view?.visibility = View.GONE
    }

    private fun applyWindowInsets(view: View) {
        // The bottom inset is added as padding and also to the height, so the content keeps its
        // designed height above the system bar; an inset of 48px on a 200px dimension gives 248px
        // of height with 48px of padding.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, inset ->
            val bottomInsetPadding = inset.systemWindowInsetBottom
            val layoutParams = view.layoutParams
            view.setPadding(view.paddingLeft, view.paddingTop,
                view.paddingRight, bottomInsetPadding)
            layoutParams.height = bottomInsetPadding + resources.getDimensionPixelSize(
                R.dimen.default_last_watched_fragment_height)
            view.layoutParams = layoutParams

            // The insets are returned as they are, so they still reach other listeners.
            inset
        }
        // Forces an inset dispatch now, so the listener runs even if insets were already delivered
        // earlier.
        ViewCompat.requestApplyInsets(view)
    }

    private fun showRateWatchedMovie(watchedMovie: WatchedMovie) {
        // This state has no timer, so any countdown or scheduled refresh from an earlier state is
        // cancelled.
        handler.removeCallbacksAndMessages(null)

        view?.context?.let { context ->
            movieName?.text = watchedMovie.movieName

            bottomPopupDescription?.setText(R.string.popup_rate_last_watched_title)
            closeButton?.visibility = View.VISIBLE
            closeButton?.setOnClickListener {
                // The dismissal is sent only when a movie id exists, but the popup hides locally
                // either way.
                watchedMovie.movieId?.let { movieId ->
                    userService.dismissWatchedMovie(movieId.toInt())
                }
                stateSubject.onNext(State.NoActionHidden)
            }

            thumb?.let {
                val imageURL = imageService.getImageUrl(watchedMovie.thumb,
                    ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT)
                ImageLoader.with(context)
                    .load(imageURL)
                    .into(it)
            }

            view?.apply {
                // Tapping opens the detail screen for this watched movie.
                setOnClickListener(MovieClickListener(watchedMovie))
                visibility = View.VISIBLE
            }
        }
    }

    private fun showUpcomingMovie(overview: TransactionOverview) {
        handler.removeCallbacksAndMessages(null)

        context?.let { context ->
            movieName?.text = overview.movieName

            val targetDate = overview.showTimeDate
            // Shows before 06:00 count as tonight, since upcoming shows run until 06:00 the next
            // day; a 02:30 show reads tonight and a 14:00 show reads afternoon.
            val hours: Int = targetDate?.hour ?: 0
            val timeOfDay = when {
                (hours < 6) -> R.string.time_of_day_tonight
                (hours < 12) -> R.string.time_of_day_today_morning
                (hours < 18) -> R.string.time_of_day_today_afternoon
                else -> R.string.time_of_day_today_evening
            }

            overview.run {
                bottomPopupDescription?.text = getString(
                    R.string.bottom_popup_upcoming_movie_time,
                    getString(timeOfDay),
                    showTimeFormatter.format(showTimeDate),
                    cinemaName
                )
            }

            // Bookings cannot be dismissed, so the close button only appears in the rating state.
            closeButton?.visibility = View.GONE

            thumb?.let {
                val imageURL = imageService.getImageUrl(overview.thumb,
                    ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT)
                ImageLoader.with(context)
                    .load(imageURL)
                    .into(it)
            }

            view?.setOnClickListener { activity?.let { DetailActivity.startTransaction(it, overview) } }
            view?.visibility = View.VISIBLE

            // A reload is scheduled just after the show starts, when the booking counts as current
            // and the popup switches to the countdown.
            val now = ZonedDateTime.now()
            val duration = Duration.between(now, overview.showTimeDate!!)
            // Duration.seconds drops the fraction, so 90.4s until start gives 90 and the extra
            // second puts the reload at 91s, safely after the start.
            val nextEventDelay = duration.seconds + 1
            handler.postDelayed(
                { loadTransactions() },
                nextEventDelay * 1000
            )
        }
    }

    private fun showCurrentMovie(overview: TransactionOverview) {
        handler.removeCallbacksAndMessages(null)

        context?.let { context ->
            movieName?.text = overview.movieName

            val now = ZonedDateTime.now()
            val endDate = overview.showEndDate
            // Remaining time becomes a clock time by adding it to midnight, ready for
            // countdownFormatter.
            val timeLeft = (Duration.between(now, endDate)).addTo(LocalTime.of(0, 0))
            overview.run {
                bottomPopupDescription?.text = getString(
                    R.string.bottom_popup_current_movie_time,
                    countdownFormatter.format(timeLeft)
                )
            }

            closeButton?.visibility = View.GONE

            thumb?.let {
                val imageURL = imageService.getImageUrl(overview.thumb,
                    ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT)
                ImageLoader.with(context)
                    .load(imageURL)
                    .into(it)
            }

            view?.setOnClickListener { activity?.let { DetailActivity.startTransaction(it, overview) } }
            view?.visibility = View.VISIBLE

            // Updates the countdown every second and refreshes the state once the show has ended
            val updater = object : Runnable {
                // Recomputes from the current time on each tick rather than counting down, so
                // delayed ticks don't drift.
                override fun run() {
                    val timeLeft1 = (Duration.between(ZonedDateTime.now(), endDate))
                    overview.run {
                        bottomPopupDescription?.text = getString(
                            R.string.bottom_popup_current_movie_time,
                            countdownFormatter.format(timeLeft1.addTo(LocalTime.of(0, 0)))
                        )
                    }

                    // Under a second left triggers a reload; when the new state is rendered, its
                    // show method clears this runnable.
                    if (timeLeft1.seconds < 1) {
                        Timber.d("Time has elapsed, issuing a refresh now")
                        loadTransactions()
                    }

                    // Reposts itself every second; the chain stops only when the handler is
                    // cleared.
                    handler.postDelayed(this, 1000)
                }
            }
            // The first tick waits a second because the text was just set above.
            handler.postDelayed(updater, 1000)
        }
    }

    /**
     * The checks run in priority order: a show in progress, then the nearest upcoming show, then
     * the last watched movie.
     */
    private fun showTransactionState(transactionOverview: TransactionOverviewResult) {
        val now = ZonedDateTime.now()

        // A booking is current when it isn't cancelled, has started and hasn't ended; if several
        // overlap, the earliest start wins.
        val currentTransactions = transactionOverview.transactions
            ?.filter {
                val beginDate = it.showTimeDate
                val endDate = it.showEndDate
                it.state != "Cancelled" && beginDate != null &&
                    beginDate.isBefore(now) && endDate != null &&
                    endDate.isAfter(now)
            }
            ?.sortedWith(compareBy { it.showTimeDate })
            ?.firstOrNull()

        if (currentTransactions != null) {
            stateSubject.onNext(State.CurrentMovie(currentTransactions))
            return
        }

        // The window ends at 06:00 tomorrow in now's zone, keeping now's seconds: at 21:15:42 it
        // ends at 06:00:42 the next day.
        val upcomingWithinAcouple = transactionOverview.transactions?.filter {
            val beginDate = it.showTimeDate
            it.state != "Cancelled" && beginDate != null &&
                beginDate.isAfter(now) &&
                beginDate.isBefore(now.plusDays(1L).withHour(6).withMinute(0))
        }

        val closestUpcomingTransaction = upcomingWithinAcouple
            ?.sortedWith(compareBy { it.showTimeDate })
            ?.firstOrNull()

        if (closestUpcomingTransaction != null) {
            stateSubject.onNext(State.UpcomingMovie(closestUpcomingTransaction))
            return
        }

        // Only reached when nothing is current or upcoming; both an empty result and an error hide
        // the popup, so no older state stays visible.
        disposables.add(userService
            .getLastWatchedMovie()
            .subscribe(
                {
                    if (it == null) {
                        stateSubject.onNext(State.NoActionHidden)
                    } else {
                        stateSubject.onNext(State.RateWatchedMovie(it))
                    }
                },
                {
                    stateSubject.onNext(State.NoActionHidden)
                    Timber.d("Unable to determine last watched movie.")
                }))
    }

    /**
     * Each subclass maps to one render method in the subscriber set up in onViewCreated.
     */
    private sealed class State {
        data class CurrentMovie(val transaction: TransactionOverview) : State()
        data class UpcomingMovie(val transaction: TransactionOverview) : State()
        data class RateWatchedMovie(val watchedMovie: WatchedMovie) : State()
        object NoActionHidden : State()
    }
}
