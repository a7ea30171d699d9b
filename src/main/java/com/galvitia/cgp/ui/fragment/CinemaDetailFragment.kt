/*
 * Shows one cinema's page: a header with its name, city, backdrop, tags, favourite button and
 * alert banner, a slide carousel, and a 14-day tab calendar tied to a pager of showtimes.
 * onViewCreated reads the arguments to get the cinema, the date and an optional showtime. It then
 * subscribes to RxBus events and builds the pager through setupViewPager, which runs again
 * whenever the date changes from outside or shows arrive from the API. The selected day is kept in
 * datePicker, dateToCalendar and ConnectionBaseFragment.sharedDatePicker, which are updated
 * together. Filter changes and favourite results reach the fragment only as RxBus events.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import reporting.ErrorReporter
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import app.ui.adapter.CinemaDetailPagerAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.AppHelpers
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.data.model.db.Alert
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CinemaShows
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnCalendarDateChange
import com.galvitia.cgp.data.model.events.OnFavoriteCinemasError
import com.galvitia.cgp.data.model.events.OnGetFavoriteCinemasEvent
import com.galvitia.cgp.data.model.events.OnGetShowAndShowTimesEvent
import com.galvitia.cgp.data.model.events.SetFilterEvent
import com.galvitia.cgp.data.model.message.Filter
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.FragmentCinemaDetailBinding
import com.galvitia.cgp.databinding.TabitemDayCalendarBinding
import com.galvitia.cgp.databinding.ViewAlertBinding
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.CommonUtils
import com.galvitia.cgp.utils.ItemTabViewUtils
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.MapConstants
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.UniversalLinkViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import app.ui.adapter.PicassoSingleton
import com.galvitia.cgp.data.model.db.Slide
import com.galvitia.cgp.utils.DateUtils
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.schedulers.Schedulers
import filterviews.SelectedFiltersRow
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listener.SeanceClickListener
import net.cytenix.Pathe2.R
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CinemaDetailFragment : ConnectionBaseFragment<FragmentCinemaDetailBinding>(FragmentCinemaDetailBinding::inflate) {

    /**
     * All three view models are created lazily from the base class factory and scoped to this
     * fragment. The pager adapter gets the detail and cinemas instances, so its pages share their
     * state with this fragment.
     */
    private val mDetailViewModel: CinemaDetailViewModel by lazy {
        ViewModelProvider(this, factory)[CinemaDetailViewModel::class.java]
    }
    private val mViewModel: CinemasViewModel by lazy {
        ViewModelProvider(this, factory)[CinemasViewModel::class.java]
    }
    private val mUniversalLinkViewModel: UniversalLinkViewModel by lazy {
        ViewModelProvider(this, factory)[UniversalLinkViewModel::class.java]
    }
    private var cinemaDetailPagerAdapter: CinemaDetailPagerAdapter? = null
    /**
     * This is assigned in onViewCreated before displayAlert runs. The companion's
     * onAlertCloseClick also reads it, so calling that before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewAlertBinding: ViewAlertBinding

    /**
     * This holds the id argument, or the id found from the slug argument when no id was passed. It
     * stays empty when neither gives a cinema.
     */
    private var cinemaId: String = ""
    /**
     * This starts as the creation time. The param-date_cinema argument, then a deep-linked
     * showtime's dateShow, can replace it. It is the timestamp sent with getShowTimesOfCinema.
     */
    private var currentTimestampMillis = System.currentTimeMillis()
    /**
     * This is set only when a deep-linked showtime was not in the database. The
     * OnGetShowAndShowTimesEvent subscriber clears it when the sheet opens, so later show events
     * do nothing.
     */
    private var fetchingShowtime = false
    private var idSeance: String? = null
    /**
     * This makes sure the deep-linked showtime sheet opens at most once from onViewCreated, even
     * when the view is created again.
     */
    private var seanceAlreadyOpen = false
    /**
     * Both are kept so the next setupViewPager call can remove the old tab listener and detach the
     * old mediator before attaching new ones. Otherwise one tab tap would run every earlier
     * listener.
     */
    private var tabListener: TabLayout.OnTabSelectedListener? = null
    private var tabMediator: TabLayoutMediator? = null

    /**
     * This is the current filter for this page. It is replaced rather than edited on each page-2
     * SetFilterEvent and on reset, and every new pager adapter starts with it.
     */
    private var filterSeanceObject = FilterSeanceObject()
    /**
     * This is replaced with the cinema's showtime days once fetchCinemaShows returns shows. It is
     * read by the delayed calendar setup in setupViewPager, so it only counts if it is filled
     * within that delay.
     */
    var dayHasShowTime = ArrayList<String>()

    /**
     * Every CinemaDetailPagerAdapter built by setupViewPager gets this listener. Only the film,
     * showtime and filter-reset callbacks do anything.
     */
    private val sessionListener: SeanceClickListener = object : SeanceClickListener {
        override fun onClickCinema(id: String) {
        }

        override fun onClickFilm(id: String) {
            // The film sheet opens for the day currently selected in datePicker, not for today.
            val newInstance = FilmDetailBottomSheetDialogFragment.newInstance(id, datePicker)
            newInstance.show(parentFragmentManager, FilmDetailBottomSheetDialogFragment.TAG)
        }

        override fun onClickShowTime(showtime: ShowTime) {
            val bottomSheetSeanceFragment = BottomSheetSeanceFragment()
            val args = Bundle()
            // The showtime's refCmd is put under the same argument key that deep links use for the
            // showtime id, so the sheet is opened the same way from both paths.
            args.putString(Companion.param_id_showtime, showtime.refCmd)
            bottomSheetSeanceFragment.arguments = args
            bottomSheetSeanceFragment.show(parentFragmentManager, "modal")
        }

        override fun onClickFavoriteCinema(refFavorite: String, position: Int) {
        }

        override fun onClickProchaineDate(date: Date) {
        }

        override fun onReinitFilter(date: Date) {
            // A fresh empty filter is published as page 2. The SetFilterEvent subscriber then
            // clears the counter and chips and rebinds every loaded day page without filters.
            filterSeanceObject = FilterSeanceObject()
            SetFilterEvent(filterSeanceObject, date, 2)
                .also { RxBus.publisher.onNext(it) }
        }
    }
    private val dates: ArrayList<Long> = ArrayList()

    fun getDates(): ArrayList<Long> = dates

    override fun hideLoading() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the two picker request codes change state here. A missing "date_picker" extra reads
        // as 0, which clears all three date fields, so setupViewPager then starts the calendar
        // from the current time.
        if (REQUEST_CODE_CONNECTION_CINEMA_DETAIL == requestCode && Activity.RESULT_OK == resultCode) {
        } else if (requestCode == 20001 ||
            requestCode == 2001
        ) {
            if (data != null) {
                val longExtra = data.getLongExtra(
                    "date_picker",
                    0L
                )
                this.datePicker = longExtra
                dateToCalendar = longExtra
                ConnectionBaseFragment.sharedDatePicker = longExtra
                // The pager and tabs are rebuilt from the new date instead of just scrolling the
                // existing one.
                setupViewPager()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding

        viewAlertBinding = binding.alertLayout

        // The detail view model owns compositeDisposable, which collects every Rx subscription
        // this fragment makes.
        registerViewModelForAutoClear(mDetailViewModel)

        binding.layoutCinemaInfo.setOnClickListener {
            if (CommonUtils.isClickAllowed(0)) {
                openDialogCinemaInfo(cinemaId)
            }
        }
        val arguments = getArguments()
        if (arguments != null) {
            // The id argument wins. The slug is looked up in the database only when no id was
            // passed.
            cinemaId = arguments.getString(
                "param-id_cinema",
                ""
            )
            if (cinemaId.isEmpty()) {
                val slug = arguments.getString("param-slug_cinema", "")
                val cinema = mDetailViewModel.loadCinemaWithSlug(slug)
                if (cinema != null) {
                    cinemaId = cinema.id
                }
            }

            val passedDatePicker = arguments.getLong(
                "param-date_picker",
                0L
            )
            // A positive date argument is used and also shared. Otherwise a positive shared date
            // is reused. When neither is positive, datePicker keeps the value it already had.
            if (passedDatePicker > 0) {
                this.datePicker = passedDatePicker
                ConnectionBaseFragment.sharedDatePicker = datePicker
            } else if (ConnectionBaseFragment.sharedDatePicker > 0) {
                this.datePicker = ConnectionBaseFragment.sharedDatePicker
            }
            // The RxBus subscriptions, slides and screen event are set up only when arguments
            // exist, so a fragment created without arguments gets none of them.
            handleRxBus()
            setupSliders(cinemaId)
            sendMarquage()
            // A parseable param-date_cinema string moves the timestamp used for fetching
            // showtimes. It does not change the calendar's selected day.
            val date1 = DateUtils.parseDate(arguments.getString("param-date_cinema"))
            if (date1 != null) {
                currentTimestampMillis = date1.time
            }
            val alertsAllCinema = mDetailViewModel.alertForAllCinemas
            val alertsOneCinema = mDetailViewModel.getAlertForOneCinema(cinemaId)
            val mainActivity = this.mainActivity
            if (mainActivity != null) {
                // An alert for this cinema is shown in place of the all-cinemas alert. With no
                // host MainActivity, neither alert is shown.
                if (alertsOneCinema != null) {
                    displayAlert(alertsOneCinema, mainActivity)
                } else if (alertsAllCinema != null) {
                    displayAlert(alertsAllCinema, mainActivity)
                }
            }

            // getBoolean returns false when the flag was not passed, so the info dialog opens on
            // its own only when the argument is explicitly true.
            if (arguments.getBoolean("param-infos_pratiques")) {
                openDialogCinemaInfo(cinemaId)
            }

            idSeance = arguments.getString(param_id_showtime)

            if (idSeance != null) {
                // When the showtime is already stored, its sheet opens at once and the timestamp
                // moves to its show date. Otherwise showtimes are fetched, and the sheet opens
                // from the OnGetShowAndShowTimesEvent handler instead.
                val showtime = mDetailViewModel.getShowTimesById(idSeance!!)
                if (showtime != null) {
                    if (!seanceAlreadyOpen) {
                        seanceAlreadyOpen = true

                        val showDate = DateUtils.parseDate(showtime.dateShow)
                        if (showDate != null) {
                            currentTimestampMillis = showDate.time
                        }
                        val bottomSheetSeanceFragment = BottomSheetSeanceFragment()
                        val args = Bundle()
                        args.putString(Companion.param_id_showtime, idSeance)
                        bottomSheetSeanceFragment.arguments = args
                        bottomSheetSeanceFragment.show(parentFragmentManager, "modal")
                    }
                } else {
                    fetchingShowtime = true
                    mDetailViewModel.getShowTimesOfCinema(cinemaId, currentTimestampMillis)
                }
            }
        }

        // Without a stored cinema, the header is not filled and the favourite button gets no click
        // handler. The pager is still built.
        val cinema = mDetailViewModel.getCinemaByIdFromDatabase(cinemaId)

        if (cinema != null) {

            sendTrackingScreenViewToFirebase(cinema)
            fillDataToLayout(cinema)

            binding.imageButtonFavorite.setOnClickListener {
                // A signed-out user is sent to the connection screen with this fragment's request
                // code instead of toggling the favourite.
                if (!isUserConnected()) {
                    displayRequireConnection(REQUEST_CODE_CONNECTION_CINEMA_DETAIL, "param_from_cinema_detail")
                    return@setOnClickListener
                }
                // The overlay stays visible until OnGetFavoriteCinemasEvent or
                // OnFavoriteCinemasError arrives on RxBus, and each of those hides it.
                this.binding.progressOverlay.visibility = View.VISIBLE
                processUpdateCinemaFavorite(0, cinema.refFavorite)
            }
        }
        // The first build uses whatever dates are already known. The days that have showtimes are
        // not known yet, so the pager is rebuilt when the API answers.
        this.setupViewPager()

        // The cinema's shows are fetched on the background scheduler and delivered on the main
        // thread. When the response has shows, the showtime days are read back from the database
        // for this cinema and the pager is rebuilt.
        val d = mDetailViewModel.fetchCinemaShows(cinemaId).performOnBackOutOnMain(mDetailViewModel.schedulerProvider)
            .subscribe(
                { showData: CinemaShows ->
                    if (showData.shows.isNotEmpty()) {
                        dayHasShowTime = ArrayList(mDetailViewModel.getDateHasShowTimeByCinemaId(cinemaId))
                        setupViewPager()
                    }
                },
                { throwable ->
                    AppLogger.logger?.error("$tagClassName : getCinemaShowFromApi error")
                    // The error reporter gets the throwable as non-null. A null throwable from Rx
                    // here would throw NullPointerException inside the error handler.
                    ErrorReporter.report("getCinemaShowFromApi", throwable!!)
                })

        // The subscription is added to the view model's compositeDisposable with the others, so
        // all of them share its lifetime.
        mDetailViewModel.compositeDisposable.add(d)
    }

    /**
     * The banner is shown unless the host activity's dismissedAlerts already holds this alert.
     * Closing the banner adds the alert there, so other screens in the same activity skip it too.
     */
    private fun displayAlert(alerts: Alert, activity: MainActivity) {
        if (!activity.dismissedAlerts.contains(alerts)) {
            with(viewAlertBinding) {


                    constraintLayoutAlertCinema.visibility = View.VISIBLE
                    textviewToastTitleAlert.visibility = View.GONE
                    textviewToastDescriptionAlert.text = alerts.messageContent

                    // The action button opens ctaUrl in an ACTION_VIEW intent only when both the
                    // label and the URL are non-empty. Otherwise the button is made invisible but
                    // still takes its space.
                    if (!alerts.ctaLabel.isNullOrEmpty() && !alerts.ctaUrl.isNullOrEmpty()) {
                        buttonTryAgainAlert.text = alerts.ctaLabel
                        buttonTryAgainAlert.setOnClickListener {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(alerts.ctaUrl)
                                )
                            )
                        }
                    } else {
                        buttonTryAgainAlert.visibility = View.INVISIBLE
                    }
                    imageviewCloseConnectionDialogAlert.setOnClickListener {
                        constraintLayoutAlertCinema.visibility = View.GONE
                        activity.dismissedAlerts.add(alerts)
                    }

            }
        } else {
            with(viewAlertBinding)
            { constraintLayoutAlertCinema.visibility = View.GONE }
        }
    }


    /**
     * This rebuilds the tag row from scratch. It keeps only tags that resolve through the view
     * model and are flagged as cinema tags, orders them by cinemaTagOrder, and shows at most the
     * first three.
     */
    private fun bindCinemaTags(
        cinema: Cinema,
        viewModel: CinemaDetailViewModel
    ) {

        var position = 0

        val linearLayoutTagCinemaList = binding.linearLayoutTagCinemaList
        val tagsList = ArrayList<Tag>()
        // The old views are removed first, so calling this again for the same cinema does not
        // duplicate tags.
        linearLayoutTagCinemaList.removeAllViews()


        if (cinema.tags.isEmpty()) {
            linearLayoutTagCinemaList.visibility = View.GONE
            return
        } else {
            linearLayoutTagCinemaList.visibility = View.VISIBLE
        }

        // Each tag reference is asserted non-null. References the view model cannot resolve are
        // skipped silently.
        cinema.tags.forEach { tagRef ->
            viewModel.getTagByTag(tagRef!!)?.let { tag ->
                if (tag.isCinemaTag) {
                    tagsList.add(tag)
                }
            }
        }

        // For example, orders 3, 1, 2 become 1, 2, 3.
        if (tagsList.size > 1) {
            tagsList.sortWith(compareBy { it.cinemaTagOrder })
        }

        // One params object is shared by every view added below. setMargins therefore changes it
        // for all of them, not only the image being added.
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )


        tagsList.forEach { tag ->

            if (position < 3) {
                val imageView = ImageView(context)
                if (tag.image != null) {

                    linearLayoutParams.setMargins(10, 0, 0, 0)
                    imageView.layoutParams = linearLayoutParams
                    imageView.adjustViewBounds = true
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                    linearLayoutTagCinemaList.addView(imageView)

                    // This throws IllegalStateException when the singleton has no instance yet,
                    // instead of skipping the image.
                    PicassoSingleton.pendingInit = false
                    val picasso = PicassoSingleton.instance
                        ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
                    picasso.load(tag.image?.auto).into(imageView, null)
                } else {
                    // A tag with no image is drawn as its title formatted through
                    // label_empty_with_space.
                    val textView = TextView(context)
                    textView.text = context?.getString(
                        R.string.label_empty_with_space,
                        tag.title
                    )
                    textView.layoutParams = linearLayoutParams
                    linearLayoutTagCinemaList.addView(textView)
                }
            }
            position++
        }
    }

    /**
     * This fills the header from the stored cinema. The name is upper-cased with Locale.ROOT, so
     * the result does not depend on the device language.
     */
    private fun fillDataToLayout(cinema: Cinema) {
        binding.textviewCinemaName.visibility = View.VISIBLE
        binding.textviewCinemaName.text =
            cinema.name.uppercase(Locale.ROOT)
        binding.textviewCinemaAddress.visibility = View.VISIBLE
        binding.textviewCinemaAddress.text =
            cinema.attachmentCity

        // The backdrop is loaded only when both the backdrop and its auto URL are non-null. The
        // black placeholder shows until Picasso finishes.
        if (cinema.backdrop != null) {
            val backdropUrl = cinema.backdrop!!.auto
            if (backdropUrl != null) {
                PicassoSingleton.pendingInit = false
                val picasso = PicassoSingleton.instance
                    ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
                picasso.load(backdropUrl).apply {
                    placeholder(R.drawable.background_black)
                    into(binding.imageviewBackgroundCinema, null)
                }
            }
        }

        // In single-cinema mode the favourite button is hidden. Otherwise its icon shows whether
        // the preferences hold a favourite id for this cinema's refFavorite.
        if (mDetailViewModel.isSingleCinemaMode) {
            binding.imageButtonFavorite.visibility = View.GONE
        } else {
            binding.imageButtonFavorite.visibility = View.VISIBLE
            if (mDetailViewModel.preferencesHelper.getIDFavoriteCinema(cinema.refFavorite).isNotEmpty()) {
                binding.imageButtonFavorite.setImageResource(R.drawable.ic_favorite_white)
            } else {
                binding.imageButtonFavorite.setImageResource(R.drawable.ic_fav_add)
            }
        }
        bindCinemaTags(cinema, mDetailViewModel)
    }

    /**
     * The filter sheet opens for this cinema as page 2 with the current filter. The new filter
     * comes back as a SetFilterEvent handled in handleRxBus.
     */
    private fun handleClickFilter(dateChosen: Date) {
        if (CommonUtils.isClickAllowed(1)) {
            openBottomSheetFilter(
                dateChosen,
                this.cinemaId,
                null,
                2,
                filterSeanceObject
            )
        }
    }

    /**
     * Five RxBus streams are collected into the view model's compositeDisposable: the calendar
     * date, the filter, the show fetch result, the favourite result and the favourite error.
     */
    private fun handleRxBus() {
        val compositeDisposable = mDetailViewModel.compositeDisposable
        compositeDisposable.addAll(
            RxBus.listen(OnCalendarDateChange::class.java)
                .subscribe { calendarDateChange: OnCalendarDateChange ->
                    val time = calendarDateChange.date.time
                    val message = "onClickProchaineDate $time"
                    AppLogger.logger?.debug("onClickProchaiddneDate : $message")
                    // A date picked elsewhere updates all three date fields before the rebuild.
                    // setupViewPager then reads the shared value and moves the 14-day window if
                    // the date falls outside it.
                    datePicker = time
                    dateToCalendar = time
                    ConnectionBaseFragment.sharedDatePicker = time
                    setupViewPager()
                },
            RxBus.listen(SetFilterEvent::class.java)
                .subscribe { setFilterEvent: SetFilterEvent ->
                    if (setFilterEvent.page == 2) {
                        setFilterSeanceObject(setFilterEvent.filterSeanceObject)
                        filterSeanceObject = setFilterEvent.filterSeanceObject
                        cinemaDetailPagerAdapter?.let { adapter ->
                            // Re-bind every loaded day page with the new filter
                            adapter.filter = setFilterEvent.filterSeanceObject
                            // Only pages that have both loaded shows and a bound holder are
                            // rebound. Other pages read adapter.filter when they bind later.
                            for ((pagePosition, showsOfDay) in adapter.timeAdapters) {
                                val pageHolder = adapter.holders[pagePosition] ?: continue
                                adapter.bindShowtimes(pageHolder, pagePosition, adapter.dates[pagePosition], showsOfDay)
                            }
                        }
                        // The tab that is already selected is selected again after the filter
                        // changes.
                        val tabLayout = binding.calendarCommonView.tablayoutCalendarDay
                        tabLayout.getTabAt(tabLayout.selectedTabPosition)?.select()
                    }
                },
            RxBus.listen(OnGetShowAndShowTimesEvent::class.java)
                .subscribe { _: OnGetShowAndShowTimesEvent ->
                    if (fetchingShowtime && !idSeance.isNullOrEmpty()) {
                        fetchingShowtime = false
                        idSeance?.let { showtimeId ->
                            val bottomSheetSeanceFragment = BottomSheetSeanceFragment()
                            val args = Bundle()
                            args.putString(Companion.param_id_showtime, showtimeId)
                            bottomSheetSeanceFragment.arguments = args
                            bottomSheetSeanceFragment.show(parentFragmentManager, "modal")
                        }
                    }
                },
            RxBus.listen(OnGetFavoriteCinemasEvent::class.java)
                .subscribe(
                    { favoriteCinemasEvent: OnGetFavoriteCinemasEvent ->
                        updateFavCinema(favoriteCinemasEvent.event == "add")
                        binding.progressOverlay.visibility = View.GONE
                    },
                    { throwable: Throwable ->
                        val message = "OnGetLocationEvent error: ${throwable.message}"
                        AppLogger.logger?.error("handleRxBusEvents : $message")
                    }),
            RxBus.listen(OnFavoriteCinemasError::class.java)
                .subscribe(
                    { favoriteCinemasError: OnFavoriteCinemasError ->
                        updateFavCinema(favoriteCinemasError.action != "add")
                        binding.progressOverlay.visibility = View.GONE
                    },
                    { throwable: Throwable ->
                        val message = "OnGetLocationEvent error: ${throwable.message}"
                        AppLogger.logger?.error("handleRxBusEvents : $message")
                    })
        )
    }

    private fun openDialogCinemaInfo(cinemaId: String) {
        CinemaInfoFragment.newInstance(cinemaId).show(parentFragmentManager, CinemaInfoFragment.TAG)
    }

    /**
     * The cast fails with ClassCastException if mMarquageEventLogic is not a
     * MarquageEventLogicImpl.
     */
    private fun sendMarquage() {
        (mDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("cinema_fiche_screen")
    }

    /**
     * The cinema's name and id go into a MarquageParams for the cinema page screen, which is set
     * as user properties on the current context. The same cast applies as in sendMarquage.
     */
    private fun sendTrackingScreenViewToFirebase(cinema: Cinema) {
        val screenListParam: MarquageParams = MarquageParams(
            "cinema_page_screen",
            "cinemas",
            cinema_name = cinema.name,
            cinema_id = cinema.id
        )
        (mDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(currentContext, screenListParam)
    }


    // Update the TabLayout filter with the filter sessions object
    private fun setFilterSeanceObject(filterSeanceObject: FilterSeanceObject) {

        // The badge is hidden when no filter is active and otherwise shows the count. For example,
        // nbFilter 2 shows "2".
        val filterNumberTextView = binding.calendarCommonView.filterNumberTextView
        filterNumberTextView.visibility =
            if (filterSeanceObject.nbFilter == 0) View.GONE
            else View.VISIBLE
        filterNumberTextView.text = filterSeanceObject.nbFilter.toString()


        // Set session filters
        val hourTagsList = listOf(
            getString(R.string.label_filter_filter_2h_hours),
            getString(R.string.label_filter_before_noon_filter),
            getString(R.string.label_filter_afternoon_filter),
            getString(R.string.label_filter_evening_filter)
        )



        // The same four localized hour labels are passed here and to removeFilter below, so both
        // calls work from one list.
        mDetailViewModel.updateFilters(filterSeanceObject, hourTagsList)


        // The chip row is redrawn from the view model's filters each time a filter event arrives.
        val composeView = view?.findViewById<ComposeView>(R.id.filter_compose_view)

        composeView?.setContent {
            MaterialTheme {
                val filters = mDetailViewModel.filters
                if (AppBaseActivity.currentLanguage == "fr") {
                    // The position read here is not used
                    val defaultPosition: LatLng = MapConstants.franceCenter
                }
                // Removing a chip also removes it from the filter object and refreshes the badge.
                // The change is then republished as page 2, which runs this method again and
                // rebinds the day pages.
                SelectedFiltersRow(filters) { filterToRemove: Filter ->
                    if (mDetailViewModel.removeFilter(filterToRemove)) {
                        filterSeanceObject.removeFilter(filterToRemove, hourTagsList)
                        val counterTextView = binding.calendarCommonView.filterNumberTextView
                        counterTextView.visibility =
                            if (filterSeanceObject.nbFilter == 0) View.GONE
                            else View.VISIBLE
                        counterTextView.text = filterSeanceObject.nbFilter.toString()
                        // The event date is the selected day, or the current time when no day is
                        // selected.
                        val filterDate = if (datePicker > 0L) datePicker else System.currentTimeMillis()
                        RxBus.publisher.onNext(SetFilterEvent(filterSeanceObject, Date(filterDate), 2))
                    }
                }
            }
        }
    }

    /**
     * Slides are fetched on the IO scheduler and shown on the main thread as a carousel, which is
     * drawn only when the list is not empty.
     */
    private fun setupSliders(cinemaId: String) {
        val composeView = view?.findViewById<ComposeView>(R.id.slider_compose_view)

        val disposable = mDetailViewModel.getSlidesApi(cinemaId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                composeView?.setContent {
                    MaterialTheme {
                        // The slide list is asserted non-null. A tapped slide is first passed to
                        // the universal link view model, and its URL is opened in an ACTION_VIEW
                        // intent only when that redirect returns false.
                        AppHelpers.SlideCarouselIfNotEmpty(data!!) { slide: Slide ->
                            val uri = Uri.parse(slide.slideUrl.orEmpty())
                            val mainActivity = this.mainActivity
                            if (!mUniversalLinkViewModel.redirect(
                                    mainActivity ?: MainActivity(),
                                    parentFragmentManager,
                                    uri,
                                    requireContext()
                                )
                            ) {
                                currentContext.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }
                }
            }, { throwable ->
                AppLogger.logger?.error("$tagClassName : getSlidesApi error: ${throwable.message}")
            })

        mDetailViewModel.compositeDisposable.add(disposable)
    }


    /**
     * This runs from onViewCreated, after shows load, after a picker result and on calendar
     * events. Each run rebuilds the 14 dates, the adapter, the tab mediator and the tab listener,
     * then selects the day for datePicker.
     */
    private fun setupViewPager() {
        // To keep synchronized the calendar between HomeFragment and CinemaDetailFragment
        if (ConnectionBaseFragment.sharedDatePicker > 0) {
            this.datePicker = ConnectionBaseFragment.sharedDatePicker
            // 14 days is 1,209,600,000 ms. With the window starting at T, a shared date of T+3
            // days keeps the window, while T+15 days or T-1 day moves the window start to that
            // date.
            val twoWeeksMillis = 14 * 24 * 60 * 60 * 1000L
            if (datePicker < dateToCalendar || datePicker >= dateToCalendar + twoWeeksMillis)
                dateToCalendar = datePicker
        }

        // With no window start, the calendar begins at the current time.
        val baseTime = if (dateToCalendar > 0) dateToCalendar else System.currentTimeMillis()

        dates.clear()
        // Each entry is the base time plus i whole days. The time of day of the base is kept, so
        // all 14 entries share it.
        for (i in 0..13) {
            val nextDate = baseTime + i * 86_400_000L
            dates.add(nextDate)
        }

        var targetIndex = 0


        // For example, a date 3.6 days after the base rounds to index 4. A date 20 days after it
        // is capped to 13, and one before the base becomes 0.
        if (datePicker > 0) {
            val selectedDate = datePicker
            val diffInDays =
                Math.round((selectedDate - baseTime).toDouble() / 86_400_000L)
                    .toInt()
            targetIndex = diffInDays.coerceIn(0, 13)
        }

        val cinema = mDetailViewModel.getCinemaByIdFromDatabase(this@CinemaDetailFragment.cinemaId)

        // Each rebuild gets a new adapter holding the current filter and the dates list. That list
        // is the same instance that getDates returns.
        cinemaDetailPagerAdapter = CinemaDetailPagerAdapter(
            currentContext,
            mDetailViewModel,
            mViewModel,
            sessionListener,
            filterSeanceObject,
            dates,
            this@CinemaDetailFragment.cinemaId,
            cinema,

            parentFragmentManager
        )

        // Tab
        val tabLayout = binding.calendarCommonView.tablayoutCalendarDay

        // Désabonnement ancien listener éventuel (si setupViewPager() est appelé plusieurs fois)
        tabListener?.let { tabLayout.removeOnTabSelectedListener(it) }

        // Nouveau listener maintenu comme property
        tabListener = object : TabLayout.OnTabSelectedListener {
            // Tapping a tab makes its day the selected date for this fragment and the shared
            // picker, then highlights that tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val selectedDate = getDates()[tab.position]
                datePicker = selectedDate
                ConnectionBaseFragment.sharedDatePicker = datePicker

                tab.customView?.let { updateTabColor(it, true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { updateTabColor(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Optionnel : rien à faire
            }
        }

        // Appliquer l’adapter et la navigation
        binding.viewpagerCalendar2.adapter = cinemaDetailPagerAdapter
        // Swiping is turned off, so pages change only through the tabs.
        binding.viewpagerCalendar2.setUserInputEnabled(false)


                // The filter sheet opens for datePicker as it is at tap time, not as it was when
                // this listener was set.
                binding.calendarCommonView.filterCalendarButton.setOnClickListener { handleClickFilter(Date(datePicker)) }
            val itemTabViewUtils = ItemTabViewUtils()

            // The earlier mediator is detached before a new one is attached to the same TabLayout
            // and ViewPager2.
            tabMediator?.detach()
            // Each tab gets a custom view made from a fresh day item for its date. datePicker is
            // passed in so the selected day can be drawn differently.
            val mediator = TabLayoutMediator(tabLayout, binding.viewpagerCalendar2) { tab, position ->

                val view = TabitemDayCalendarBinding.inflate(LayoutInflater.from(currentContext), null, false)
                val date = dates[position]

                tab.customView = itemTabViewUtils.createTabView(
                    currentContext, date, position, view,
                    datePicker
                )
            }
            mediator.attach()
            tabMediator = mediator

        // Scroller le ViewPager au bon jour
        binding.viewpagerCalendar2.setCurrentItem(targetIndex, false)

        // Sélectionner manuellement l’onglet correspondant
        tabLayout.selectTab(tabLayout.getTabAt(targetIndex), true)

        // The selected date snaps to the tab's timestamp. For example, base T with index 2 sets
        // datePicker to T+2 days exactly.
        val initialDate = dates[targetIndex]
        datePicker = initialDate
        ConnectionBaseFragment.sharedDatePicker = datePicker

        // Appliquer couleur à l’onglet sélectionné
        val initialTab = tabLayout.getTabAt(targetIndex)
        // The highlight is applied by hand here because the listener is added only after this
        // first selection, so onTabSelected does not run for it.
        initialTab?.customView?.let { updateTabColor(it, true) }

        // Attacher le listener une seule fois
        tabLayout.addOnTabSelectedListener(tabListener!!)

        // After 2 s, enable the calendar button and mark the days that have showtimes
        viewLifecycleOwner.lifecycleScope.launch {
            // This coroutine runs in the view lifecycle scope, and the null check on _binding
            // stops it from touching a view that has gone. Each rebuild starts another one.
            delay(2000L)
            val currentBinding = _binding ?: return@launch
            currentBinding.calendarCommonView.selectCalendarButton.setOnClickListener {

                showCalendarPickupFragment(datePicker, dayHasShowTime, 3)
            }

            // Tabs are marked using the showtime days known after the delay.
            itemTabViewUtils.markDaysWithShowTime(dayHasShowTime, currentBinding.calendarCommonView.tablayoutCalendarDay, getDates())
        }

        // Scroll horizontal vers l’onglet centré
        val tabLayoutScrollView = binding.calendarCommonView.calendarScrollview
        // The scroll waits for a layout pass so tab positions are known, then centres the tab. For
        // example, a tab at left 600 with width 200 in a 1000-wide view scrolls to 200, and
        // negative values are clamped to 0.
        if (targetIndex > 0) {
            tabLayout.post {
                val tabStrip = tabLayout.getChildAt(0) as? ViewGroup
                val childTab = tabStrip?.getChildAt(targetIndex)

                childTab?.let {
                    val x = it.left - (tabLayoutScrollView.width - it.width) / 2
                    tabLayoutScrollView.smoothScrollTo(if (x < 0) 0 else x, 0)
                }
            }
        } else {
            tabLayoutScrollView.scrollTo(0, 0)
        }
    }


    /**
     * True shows the favourite icon and false shows the add icon.
     */
    private fun updateFavCinema(isFav: Boolean) {
        if (isFav) {
            binding.imageButtonFavorite.setImageResource(R.drawable.ic_favorite_white)
        } else {
            binding.imageButtonFavorite.setImageResource(R.drawable.ic_fav_add)
        }
    }

    /**
     * This rebinds an existing tab view. Selected means white rounded background, white bold text.
     * Unselected means dark background, bggg_main text, normal weight.
     */
    fun updateTabColor(tabView: View, isSelected: Boolean) {
        val binding = TabitemDayCalendarBinding.bind(tabView)
        val context = currentContext

        val backgroundColor = if (isSelected) {
            context.getDrawable(R.drawable.background_rounded_white)
        } else {
            context.getDrawable(R.drawable.background_rounded_dark)
        }

        val textColor = if (isSelected) {
            context.getColor(R.color.white)
        } else {
            context.getColor(R.color.bggg_main)
        }

        binding.tabLayoutDay.background = backgroundColor
        binding.textviewDateCalendar.setTextColor(textColor)



        binding.textviewDateCalendar.setTypeface(
            null,
            if (isSelected) Typeface.BOLD else Typeface.NORMAL
        )


    }

    companion object {
        /**
         * The same key is used by the deep-link factory, the showtime sheet arguments and
         * onViewCreated.
         */
        private const val param_id_showtime = "param-id-showtime"

        /** The close button of the page's alert: hides it and keeps it closed for the activity. */
        @JvmStatic
        fun onAlertCloseClick(fragment: CinemaDetailFragment, activity: MainActivity, alert: Alert, view: View?) {
            // This does the same as the close listener set in displayAlert.
            fragment.viewAlertBinding.constraintLayoutAlertCinema.visibility = View.GONE
            activity.dismissedAlerts.add(alert)
        }
        /**
         * This is passed to displayRequireConnection when a signed-out user taps favourite.
         * onActivityResult checks it together with RESULT_OK.
         */
        const val REQUEST_CODE_CONNECTION_CINEMA_DETAIL = 2005
        fun newInstance(cinemaId: String, datePicker: Long = 0L): CinemaDetailFragment {
            val args = Bundle()
            args.putString("param-id_cinema", cinemaId)
            // The date is stored only when positive, which matches the check in onViewCreated, so
            // 0 means no date was passed.
            if (datePicker > 0) {
                args.putLong(
                    "param-date_picker",
                    datePicker
                )
            }
            val cinemaDetailFragment = CinemaDetailFragment()
            cinemaDetailFragment.arguments = args
            return cinemaDetailFragment
        }

        /**
         * This creates the fragment from a slug. The id is looked up in the database when the view
         * is created, the date string only moves the showtime fetch timestamp, and a true flag
         * opens the info dialog.
         */
        fun newInstanceSlugDate(
            slug: String,
            date: String?,
            infosPratiques: Boolean?
        ): CinemaDetailFragment {
            val cinemaDetailFragment = CinemaDetailFragment()
            val args = Bundle()
            args.putString("param-slug_cinema", slug)
            args.putString("param-date_cinema", date)

            // Leaving the flag out reads as false.
            if (infosPratiques != null) {
                args.putBoolean("param-infos_pratiques", infosPratiques)
            }


            cinemaDetailFragment.arguments = args
            return cinemaDetailFragment
        }

        /**
         * This creates the fragment from a slug and a showtime id. onViewCreated opens that
         * showtime's sheet, fetching the showtimes first when it is not stored.
         */
        fun newInstanceSlugSeance(
            slug: String,
            idSeance: String,
            date: String?
        ): CinemaDetailFragment {
            val cinemaDetailFragment = CinemaDetailFragment()
            val args = Bundle()
            args.putString("param-slug_cinema", slug)
            args.putString(param_id_showtime, idSeance)
            args.putString("param-date_cinema", date)
            cinemaDetailFragment.setArguments(args)
            return cinemaDetailFragment
        }
    }
}
