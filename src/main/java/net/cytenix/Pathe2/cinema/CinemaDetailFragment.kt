/*
 * Builds one cinema's detail screen by adding content sections through putContent and then
 * refreshing the adapter. Data comes by two paths: an Rx subscription for movie lists, started in
 * onAttach, and sticky EventBus events carrying the cinema details and schedules. The fields
 * cinema and movieLists are shared between these paths, and whichever of the two arrives second
 * adds the CINEMA_EXPERIENCE_MORE section. Every change to the sections ends in scheduleReload,
 * which merges bursts of updates into one refresh. The cinema id is read from the arguments that
 * newInstance sets.
 */
package net.cytenix.Pathe2.cinema

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout

import butterknife.BindView

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Content.Type.CINEMA_AD_FOOTER
import net.cytenix.Pathe2.data.entity.Content.Type.CINEMA_AD_HEADER
import net.cytenix.Pathe2.data.entity.Content.Type.CINEMA_ALERT
import net.cytenix.Pathe2.data.entity.Content.Type.CINEMA_EXPERIENCE_MORE
import net.cytenix.Pathe2.data.entity.Content.Type.CINEMA_HEADER
import net.cytenix.Pathe2.data.entity.Content.Type.CINEMA_HIGHLIGHT
import net.cytenix.Pathe2.data.entity.Content.Type.CINEMA_INFO
import net.cytenix.Pathe2.data.entity.Content.Type.CINEMA_TIMES_AND_TICKETS
import net.cytenix.Pathe2.data.entity.MovieLists
import net.cytenix.Pathe2.data.entity.ScheduleDay
import net.cytenix.Pathe2.detail.DetailLayoutMode
import net.cytenix.Pathe2.events.CinemaDetailsEvent
import net.cytenix.Pathe2.events.DayEvent
import net.cytenix.Pathe2.events.FavoritesChangeEvent
import net.cytenix.Pathe2.events.ScheduleListEvent
import net.cytenix.Pathe2.home.ContentFragment
import net.cytenix.Pathe2.images.AdService.AdPlacement
import net.cytenix.Pathe2.images.AnalyticsTracker.AnalyticsScreen
import net.cytenix.Pathe2.images.ScheduleRepository

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CinemaDetailFragment : ContentFragment() {

    @BindView(R.id.drawerLayout) lateinit var _drawerLayout: DrawerLayout
    @BindView(R.id.loadProgressWheel) lateinit var _loadProgressWheel: View

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAddOrRemoveFromFavoritesSuccessEvent(event: FavoritesChangeEvent) {
        // Removing the sticky event stops it from being delivered again on a later register, which
        // would show the toast a second time.
        eventBus.removeStickyEvent(event)
        // getString and the toast need an attached fragment, so a detached fragment skips the
        // message.
        if (isAdded) {
            val messageId = if (event.isAdded) R.string.added_to_favorites else R.string.removed_from_favorites
            Toast.makeText(activity, getString(messageId), Toast.LENGTH_SHORT).show()
        }
    }

    private var cinema: Cinema? = null
    private var movieLists: MovieLists? = null
    private var selectedDay: ScheduleDay? = null

    private val handler = Handler()
    // Kept as a single Runnable instance so removeCallbacks can cancel a pending reload
    private val reloadAction = Runnable {
        refreshAdapter()
        dismissProgress()
    }

    /**
     * Each call cancels the pending reload and posts it again, so three calls within one second
     * give a single refresh one second after the last call.
     */
    private fun scheduleReload() {
        handler.removeCallbacks(reloadAction)
        handler.postDelayed(reloadAction, 1000)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BiosApplication.fromContext(context).biosComponent.inject(this)

        // The !! throws if the fragment was created without the "cinemaId" argument that
        // newInstance supplies.
        val cinemaId = arguments!!.getInt("cinemaId")

        disposables.add(movieRepository.getMovieLists(cinemaId.toString())
                .subscribe(Consumer {
                    movieLists = it
                    // Lists that arrive before the cinema are put by onGetCinemaDetailsEvent.
                    cinema?.let { c -> putContent(Content(CINEMA_EXPERIENCE_MORE, hashMapOf("title" to c.name, "movielists" to it))) }
                    scheduleReload()

                }, MovieErrorHandler.instance))

        _cinemaService.loadCinema(cinemaId)
        // The progress indicator shown here is dismissed by reloadAction on the next scheduled
        // reload.
        showProgress()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_content_with_cinema_filter, container, false).also {
            it.setBackgroundColor(Color.WHITE)
        }
    }

    @Subscribe
    fun onDaySelectedEvent(event: DayEvent) {
        selectedDay = event.day
        _loadProgressWheel.visibility = View.VISIBLE
        // cinema!! throws if a day is selected before onGetCinemaDetailsEvent has set cinema.
        _cinemaService.loadSchedule(arrayListOf(cinema!!.id), selectedDay!!.date)
    }

    /**
     * MAIN runs this on the main thread, like the other subscribers that change the sections and
     * the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetCinemaDetailsEvent(event: CinemaDetailsEvent) {
        eventBus.removeStickyEvent(event)

        val cinemaId = arguments!!.getInt("cinemaId")
        _cinemaService.resetSchedule(cinemaId)
        // The first load uses the first available day and leaves selectedDay untouched, so it
        // stays null until a DayEvent arrives. This needs availableDays to be non-empty.
        _cinemaService.loadSchedule(arrayListOf(cinemaId), scheduleService.availableDays[0].date)
        cinema = event.cinema
        // If the lists arrived before the cinema, their section is added here.
        movieLists?.let { putContent(Content(CINEMA_EXPERIENCE_MORE, hashMapOf("title" to event.cinema.name, "movielists" to it))) }

        analyticsTracker.trackScreen(AnalyticsScreen.CinemaDetails, event.cinema.name)

        putContent(Content(CINEMA_HEADER, event.cinema))

        putContent(Content(CINEMA_INFO, event.cinema))
        // TextUtils.isEmpty treats both null and "" as empty, so neither adds an alert section.
        if (!TextUtils.isEmpty(event.cinema.alertMessage)) {
            putContent(Content(CINEMA_ALERT, event.cinema))
        }

        // Only the first movie of the first recommendation is highlighted, and both lists must be
        // non-empty.
        if (event.cinema.recommendations.size > 0 && event.cinema.recommendations[0].movies.isNotEmpty()) {
            putContent(Content(CINEMA_HIGHLIGHT, event.cinema.recommendations[0].movies[0]))
        }

        scheduleReload()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetScheduleListEvent(event: ScheduleListEvent) {
        eventBus.removeStickyEvent(event)
        // Hides the wheel that onDaySelectedEvent showed while the schedule was loading.
        _loadProgressWheel.visibility = View.GONE

        // Attaches the chosen day to the schedule list, which is null for the first load.
        event.scheduleList.selectedDay = selectedDay
        putContent(Content(CINEMA_TIMES_AND_TICKETS, event.scheduleList))

        scheduleReload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.setLayoutMode(DetailLayoutMode.NONE)
        _drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The ad sections are added once the view exists, and they are drawn on the next reload.
        putContent(Content(CINEMA_AD_HEADER, favoritesStore.getAdPlacement(AdPlacement.CINEMA_DOUBLE)))
        putContent(Content(CINEMA_AD_FOOTER, favoritesStore.getAdPlacement(AdPlacement.CINEMA_MEDIUM)))

        scheduleReload()
    }

    /**
     * Supplies availableDays, whose first entry sets the date of the first schedule load.
     */
    @Inject lateinit var scheduleService: ScheduleRepository

    companion object {
        /**
         * Stores the id under "cinemaId", the key that onAttach and onGetCinemaDetailsEvent read
         * back.
         */
        fun newInstance(cinemaId: Int) = CinemaDetailFragment().also {
            it.arguments = Bundle().apply {
                putInt("cinemaId", cinemaId)
            }
        }
    }
}
