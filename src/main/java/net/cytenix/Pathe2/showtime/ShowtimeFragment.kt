/*
 * Shows a cinema's showtimes for one selected day, with a horizontal day picker, a vertical
 * schedule list and a right-hand drawer for choosing the sort order. Selections arrive through
 * EventBus: ScheduleDaysEvent fills the day picker and picks the first day, DayEvent changes the
 * day, and both call onSelectionChanged, which asks cinemaService to load the schedule for the
 * selected cinemas and day. ScheduleListEvent then hands the list to the adapter and the date
 * header. The sort order is read from shared preferences in onCreate, changed by the radio
 * buttons, and pushed to the adapter only when the right drawer closes. The cinema, city and
 * favorite streams are combined in onViewCreated to feed the cinema selector.
 */
package net.cytenix.Pathe2.showtime

import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function3

import javax.inject.Inject

import net.cytenix.Pathe2.AppLocales
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.cinema.ContentFragmentWithCinemaSelector
import net.cytenix.Pathe2.events.DayEvent
import net.cytenix.Pathe2.events.ScheduleDaysEvent
import net.cytenix.Pathe2.events.ScheduleListEvent
import net.cytenix.Pathe2.events.error.ScheduleListErrorEvent
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.City
import net.cytenix.Pathe2.data.entity.ScheduleDay
import net.cytenix.Pathe2.data.entity.ScheduleList
import net.cytenix.Pathe2.images.ScheduleRepository
import net.cytenix.Pathe2.main.MainActivity
import net.cytenix.Pathe2.showtime.adapter.DaysAdapter
import net.cytenix.Pathe2.showtime.adapter.ScheduleAdapter
import net.cytenix.Pathe2.util.NetworkUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import androidx.appcompat.app.AlertDialog
import org.threeten.bp.chrono.ChronoZonedDateTime
class ShowtimeFragment : ContentFragmentWithCinemaSelector() {

    /**
     * Each value maps one-to-one onto ScheduleAdapter.SortType and is persisted as the boolean
     * preference "sortByPopularity", which is true for POPULAR.
     */
    enum class SortOrder {
        POPULAR, TIME
    }

    @Inject lateinit var scheduleService: ScheduleRepository
    @Inject lateinit var bus: EventBus

    @BindView(R.id.headerTextView) protected lateinit var headerTextView: TextView
    @BindView(R.id.scheduleRecyclerView) protected lateinit var scheduleRecyclerView: RecyclerView
    @BindView(R.id.daysRecyclerView) protected lateinit var daysRecyclerView: RecyclerView
    @BindView(R.id.sortButton) protected lateinit var sortButton: Button
    @BindView(R.id.rightDrawerSelectedSortTextView) protected lateinit var rightDrawerSelectedSortTextView: TextView
    @BindView(R.id.radio_time) protected lateinit var radioTime: RadioButton
    @BindView(R.id.radio_popular) protected lateinit var radioPopular: RadioButton

    /**
     * Set by ButterKnife.bind in onViewCreated and released in onDestroyView, so bound views are
     * only valid between those two calls.
     */
    private var unbinder2: Unbinder? = null

    /**
     * Shared with the schedule adapter so row views can be reused across rebinds; capped per
     * layout in onCreate and emptied in onDestroyView.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Null until onCreate; afterwards only the radio handlers change it.
     */
    private var sortOrder: SortOrder? = null
    private var scheduleList: ScheduleList? = null
    /**
     * Stays null until a ScheduleDaysEvent or DayEvent arrives, and while it is null
     * onSelectionChanged clears the list instead of loading.
     */
    private var selectedDay: ScheduleDay? = null
    private var daysAdapter: DaysAdapter? = null
    private var scheduleAdapter: ScheduleAdapter? = null
    /**
     * Created lazily by the first showProgress and then reused for every later show and dismiss.
     */
    private var progressDialog2: ProgressDialog? = null

    /**
     * Hides the date header and gives the adapter an empty list; the flags differ from the loading
     * call in onSelectionChanged, which passes (null, true, false).
     */
    private fun syncSelectedCinemas() {
        headerTextView.visibility = View.GONE
        scheduleAdapter?.setScheduleList(null, false, true)
    }

    /**
     * Shown when a schedule has showtimes but no cinemas; both the back button and cancelling only
     * close the dialog.
     */
    private fun showNoCinemasDialog() {
        AlertDialog.Builder(requireContext(), R.style.Theme_Bios_AlertDialog)
                .setTitle(R.string.error)
                .setCancelable(true)
                .setMessage(R.string.no_cinemas_found)
                .setPositiveButton(R.string.back, DismissClickListener)
                .show()
    }

    /**
     * The header and schedule list follow the same visibility flag that the superclass receives
     * for the tutorial.
     */
    override fun updateTutorialVisibility(visible: Boolean) {
        super.updateTutorialVisibility(visible)

        headerTextView.visibility = if (visible) View.VISIBLE else View.GONE
        scheduleRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Finds the earliest start time in the current list and shows it in the header. For starts
     * 20:30, 18:15 and null, 20:30 is taken first, 18:15 replaces it, and null is skipped, so the
     * header shows 18:15. While minDate is still null any start is taken, so a leading null start
     * is replaced by the next one. With no schedules, or only null starts, the header is left as
     * it was.
     */
    private fun updateHeader() {
        scheduleList?.let {
            var minDate: ChronoZonedDateTime<*>? = null
            for (schedule in it.schedules) {
                val dateTime = schedule.start
                if (minDate == null || dateTime != null && dateTime.isBefore(minDate)) {
                    minDate = dateTime
                }
            }
            if (minDate != null) {
                headerTextView.visibility = View.VISIBLE
                headerTextView.text = DATE_FORMAT.format(minDate)
            }
        }
    }

    /**
     * Returns at once when no dialog was ever created; otherwise the dismiss is posted to the UI
     * thread and nothing happens if the fragment has no activity.
     */
    override fun dismissProgress() {
        progressDialog2 ?: return
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                progressDialog2?.dismiss()
            }
        })
    }

    /**
     * Creating the dialog needs an attached context, but showing it is posted to the UI thread
     * like the dismiss.
     */
    override fun showProgress() {
        if (progressDialog2 == null) {
            progressDialog2 = NetworkUtils.createProgressDialog(requireContext())
        }

        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                progressDialog2?.show()
            }
        })
    }

    /**
     * Reads the current value of the selected-cinemas subject, so that subject must already hold a
     * value. An empty selection shows the tutorial and clears the list; a load is requested only
     * when both a day and at least one cinema are selected.
     */
    override fun onSelectionChanged() {

        val selectedCinemas = cinemaService.selectedShowtimeCinemasSubject.value!!
        val hasNoSelectedCinemas = selectedCinemas.isEmpty()

        tutorialLayout?.visibility = if (hasNoSelectedCinemas) View.VISIBLE else View.GONE

        val selectedDay = this.selectedDay
        if (selectedDay != null && !hasNoSelectedCinemas) {
            // Update to show loading state
            scheduleAdapter!!.setScheduleList(null, true, false)
            val cinemaIds = cinemaService.toIds(selectedCinemas)
            val date = selectedDay.date
            cinemaService.loadSchedule(cinemaIds, date)
        } else {
            syncSelectedCinemas()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the @Inject fields, such as scheduleService and bus, before any event handler or
        // lifecycle method reads them.
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Caps how many recycled views of each layout type the shared pool keeps; button rows get
        // a far larger cap than header rows.
        recycledViewPool.setMaxRecycledViews(R.layout.item_schedule_header, 10)
        recycledViewPool.setMaxRecycledViews(R.layout.item_schedule_button, 120)

        // A missing preference counts as true, so the default order is POPULAR.
        sortOrder = if (cinemaService.sharedPreferences.getBoolean("sortByPopularity", true)) {
            SortOrder.POPULAR
        } else {
            SortOrder.TIME
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_showtime, container, false)

        // Scroll callbacks and touch interception are wired to the host only when it implements
        // ObservableScrollViewCallbacks; any other host gets a plain scroll view.
        view.findViewById<ObservableScrollView>(R.id.observableScroll).apply {
            val hostActivity = activity
            if (hostActivity is ObservableScrollViewCallbacks) {
                setTouchInterceptionViewGroup(hostActivity.findViewById<ViewGroup>(R.id.root))
                setScrollViewCallbacks(hostActivity)
            }
        }
        return view
    }

    /**
     * Has no threadMode, so EventBus calls it on the posting thread.
     */
    @Subscribe
    fun onDaySelectedEvent(event: DayEvent) {
        selectedDay = event.day
        onSelectionChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding drops the view references; the recycled pool is cleared too because its views
        // belong to the destroyed hierarchy.
        unbinder2?.unbind()
        recycledViewPool.clear()
    }

    /**
     * Sticky events are delivered on registration even when posted earlier, so the event is
     * removed to stop it being handled again. The first available day becomes the selection, which
     * needs availableDays to be non-empty here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetScheduleDaysEvent(event: ScheduleDaysEvent) {
        bus.removeStickyEvent(event)
        selectedDay = scheduleService.availableDays[0]
        daysAdapter?.setDays(scheduleService.availableDays)
        daysAdapter?.setSelectedDay(selectedDay!!)
        onSelectionChanged()
    }

    /**
     * Only closes the progress dialog; the list and adapter keep their current contents.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetScheduleListErrorEvent(event: ScheduleListErrorEvent) {
        dismissProgress()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetScheduleListEvent(scheduleListEvent: ScheduleListEvent) {
        bus.removeStickyEvent(scheduleListEvent)
        // A list that has showtimes but no cinemas is rejected: the previous list stays in place
        // and the progress dialog is not dismissed on this branch.
        if (scheduleListEvent.scheduleList.cinemas.isEmpty() && !scheduleListEvent.scheduleList.schedules.isEmpty()) {
            Timber.w("No cinemas in ScheduleList")
            showNoCinemasDialog()
        } else {
            scheduleList = scheduleListEvent.scheduleList
            scheduleAdapter?.setScheduleList(scheduleList, false, false)
            updateHeader()
            dismissProgress()
        }
    }

    override fun onPause() {
        super.onPause()
        dismissProgress()
    }

    /**
     * Returns early when already selected. Only the state, preference and labels change here; the
     * adapter is re-sorted when the right drawer closes.
     */
    @OnClick
    fun onRadioPopularClicked() {
        if (sortOrder == SortOrder.POPULAR) {
            return
        }

        radioTime.isChecked = false
        radioPopular.isChecked = true
        sortOrder = SortOrder.POPULAR
        cinemaService.sharedPreferences.edit().putBoolean("sortByPopularity", true).apply()
        sortButton.text = context?.getString(R.string.showtime_sort_popular)
        rightDrawerSelectedSortTextView.text = context?.getString(R.string.showtime_sort_popular)
    }

    /**
     * Mirror of onRadioPopularClicked for the time order.
     */
    @OnClick
    fun onRadioTimeClicked() {
        if (sortOrder == SortOrder.TIME) {
            return
        }

        radioPopular.isChecked = false
        radioTime.isChecked = true
        sortOrder = SortOrder.TIME
        cinemaService.sharedPreferences.edit().putBoolean("sortByPopularity", false).apply()
        sortButton.text = context?.getString(R.string.showtime_sort_time)
        rightDrawerSelectedSortTextView.text = context?.getString(R.string.showtime_sort_time)
    }

    @OnClick
    fun onRightDrawerCloseButtonClicked() {
        // The sort drawer is the one attached to the right edge.
        drawerLayout.closeDrawer(Gravity.RIGHT)
    }

    @OnClick
    fun onSortButtonClicked() {
        drawerLayout.openDrawer(Gravity.RIGHT)
    }


    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any bound view below is touched, because the lateinit fields are
        // assigned here.
        unbinder2 = ButterKnife.bind(this, view)

        if (sortOrder == SortOrder.POPULAR) {
            radioPopular.isChecked = true
            sortButton.text = getString(R.string.showtime_sort_popular)
            rightDrawerSelectedSortTextView.text = getString(R.string.showtime_sort_popular)
        } else {
            radioTime.isChecked = true
            sortButton.text = getString(R.string.showtime_sort_time)
            rightDrawerSelectedSortTextView.text = getString(R.string.showtime_sort_time)
        }

        LinearLayoutManager(context).setOrientation(LinearLayoutManager.VERTICAL)

        /*
         * Vertical schedule list
         */
        scheduleAdapter = ScheduleAdapter(view.context).apply {
            // Shadows the adapter's own member name so the fragment's pool is the one passed in.
            val recycledViewPool = this@ShowtimeFragment.recycledViewPool
            setRecycledViewPool(recycledViewPool)
            // Stable ids let the adapter match rows across notifyDataSetChanged calls when the
            // sort order changes.
            setHasStableIds(true)
            setSortType(if (sortOrder == SortOrder.POPULAR) ScheduleAdapter.SortType.POPULAR else ScheduleAdapter.SortType.TIME)
        }

        scheduleRecyclerView.apply {
            setNestedScrollingEnabled(false)
            setHasFixedSize(false)
            // With no item animator, a full re-sort redraws at once instead of animating every
            // row.
            itemAnimator = null
            adapter = scheduleAdapter
            layoutManager = LinearLayoutManager(this@ShowtimeFragment.context).apply { setOrientation(LinearLayoutManager.VERTICAL) }
        }

        /*
         * Horizontal day selection
         */
        daysAdapter = DaysAdapter().apply { daysRecyclerView.adapter = this }

        daysRecyclerView.layoutManager = LinearLayoutManager(context).apply { setOrientation(LinearLayoutManager.HORIZONTAL) }

        // Locking closed stops users from swiping the drawers open; openDrawer and closeDrawer
        // calls from the buttons still work.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {

                // Only the right drawer carries the sort choice, so closing another drawer leaves
                // the list alone. The whole data set is refreshed because a new order can move
                // every row.
                if (drawerView.id == R.id.rightDrawer) {

                    scheduleAdapter?.setSortType(if (sortOrder == SortOrder.POPULAR) {
                        ScheduleAdapter.SortType.POPULAR
                    } else {
                        ScheduleAdapter.SortType.TIME
                    })

                    scheduleAdapter?.notifyDataSetChanged()
                }
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }
        })

        // combineLatest emits once all three subjects have produced a value, then again on any
        // change, always with the latest of each. Favorites are filtered through cityService
        // before setCinemaData, and the subscription is added to disposables so it can be released
        // with the fragment.
        val selectedCinemas = _cinemaService.selectedShowtimeCinemasSubject
        val cities = cityService.citiesSubject
        val favoriteCinemas = _cinemaService.favoriteCinemasSubject
        disposables.add(
                Observable
                        .combineLatest(selectedCinemas, cities, favoriteCinemas, CombineLatestFunction())
                        .subscribe(object : Consumer<Triple<List<Cinema>, List<City>, List<Cinema>>> {
                            override fun accept(combinedData: Triple<List<Cinema>, List<City>, List<Cinema>>) {
                                val (first, second, third) = combinedData

                                setCinemaData(first, second, cityService.filterCinemas(third))

                                val mainActivity = activity
                                // The header is shown only when the host is MainActivity and is
                                // not finishing.
                                if (mainActivity is MainActivity) {
                                    if (!mainActivity.isFinishing) {
                                        mainActivity.showHeader()
                                    }
                                }
                            }
                        })
        )
        // Padding is set from insets, and requestApplyInsets asks for a dispatch so it applies
        // even if insets were already delivered.
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener(view))
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Packs the three latest lists into a Triple in the order of the combineLatest sources:
     * selected cinemas, cities, favorites.
     */
    private class CombineLatestFunction
        : Function3<List<Cinema>, List<City>, List<Cinema>, Triple<List<Cinema>, List<City>, List<Cinema>>> {
        override fun apply(
                cinemas: List<Cinema>, cities: List<City>, favorites: List<Cinema>
        ): Triple<List<Cinema>, List<City>, List<Cinema>> = Triple(cinemas, cities, favorites)
    }

    // Pads the scrolling content above the bottom system inset.
    private class InsetsListener(private val view: View) : OnApplyWindowInsetsListener {

        /**
         * Sets only the bottom padding of both scroll views to the bottom system inset and keeps
         * their left, top and right padding. The insets are returned unchanged, so other listeners
         * still see them.
         */
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bottom = insets.systemWindowInsetBottom
            val observableScroll = view.findViewById<View>(R.id.observableScroll)
            val leftDrawerScrollView = view.findViewById<View>(R.id.leftDrawerScrollView)
            observableScroll.setPadding(
                    observableScroll.paddingLeft, observableScroll.paddingTop,
                    observableScroll.paddingRight, bottom
            )
            leftDrawerScrollView.setPadding(
                    leftDrawerScrollView.paddingLeft, leftDrawerScrollView.paddingTop,
                    leftDrawerScrollView.paddingRight, bottom
            )
            return insets
        }
    }

    /**
     * A single stateless instance is reused for every dialog button, since it only dismisses the
     * dialog it is given.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    companion object {

        /**
         * Formats in Dutch with a full weekday name, the day number and the full month name, then
         * the quoted literal text and the hour without a leading zero, so a start at 9:05 ends in
         * "films vanaf 9:05".
         */
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("EEEE d MMMM', films vanaf' H:mm", AppLocales.DUTCH)

        /**
         * Takes no arguments; all state comes from injection, preferences and bus events after
         * creation.
         */
        fun newInstance(): ShowtimeFragment = ShowtimeFragment()
    }
}
