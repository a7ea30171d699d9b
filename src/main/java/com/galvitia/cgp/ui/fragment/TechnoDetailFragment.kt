/*
 * Builds a detail screen for one Techno record: its title, HTML description, backdrop and logo, a
 * list of cinemas for it, a list of highlighted films, and a 14-day calendar whose tab strip
 * drives a ViewPager2 of showtimes. onViewCreated reads the techno id from the arguments, resolves
 * it from the local data source, and starts RxJava loads whose disposables go into the techno view
 * model's composite. Date, location, filter, favourite and comparison events arrive over RxBus,
 * and nearly every handler ends in setupViewPager. setupViewPager rebuilds the seances adapter and
 * tab mediator from datePicker, dateToCalendar and the companion-level sharedDatePicker. Activity
 * results from the login and date-picker flows feed back into the same rebuild.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.ToastUtils

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import adapter.CinemasTechnoAdapter
import app.ui.adapter.FilmsHighlightAdapter
import app.ui.adapter.TechnoSeancesAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingResponse
import com.galvitia.cgp.data.model.db.FeelingShow
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.OnCalendarDateChange
import com.galvitia.cgp.data.model.events.OnComparesCinemas
import com.galvitia.cgp.data.model.events.OnFavorisCinemas
import com.galvitia.cgp.data.model.events.OnFavoriteCinemasError
import com.galvitia.cgp.data.model.events.OnGetFavoriteCinemasEvent
import com.galvitia.cgp.data.model.events.OnGetLocationEvent
import com.galvitia.cgp.data.model.events.OnUpdateFeelingsEvent
import com.galvitia.cgp.data.model.events.SetFilterEvent
import com.galvitia.cgp.data.model.message.Filter
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.FragmentTechnoDetailBinding
import com.galvitia.cgp.databinding.TabitemDayCalendarBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.ConfigurationManager
import ui.slides.FeatureGate
import com.galvitia.cgp.utils.ItemTabViewUtils
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.FilmsViewModel
import com.galvitia.cgp.viewmodel.TechnoDetailViewModel
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import filterviews.SelectedFiltersRow
import app.ui.adapter.PicassoSingleton
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OpenFilmListener
import listener.HomeButtonListener
import app.ui.listener.SeanceClickListener
import listener.CardActionListener
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R
import com.galvitia.cgp.ui.activity.MainActivity
import java.util.ArrayList
import java.util.Date
import kotlin.math.max

/**
 * Takes binding inflation and the connection, dialog and date state from ConnectionBaseFragment;
 * sharedDatePicker lives in that class's companion, so every fragment that reads it sees the same
 * value. As a CardActionListener it gets feeling and add-to-list callbacks, but only
 * handleClickAddToMyList acts on them.
 */
class TechnoDetailFragment : ConnectionBaseFragment<FragmentTechnoDetailBinding>(FragmentTechnoDetailBinding::inflate),
    CardActionListener {

    /**
     * Replaced on every setupViewPager call and set as the calendar ViewPager2 adapter. It is
     * lateinit, so nothing may read it before the first setupViewPager.
     */
    private lateinit var adapter: TechnoSeancesAdapter

    /**
     * Each view model is created lazily with this fragment as the store owner and the inherited
     * factory, so it is scoped to the fragment rather than the activity.
     */
    private val mTechnoDetailViewModel by lazy { ViewModelProvider(this, factory)[TechnoDetailViewModel::class.java] }
    private val mCinemasViewModel by lazy { ViewModelProvider(this, factory)[CinemasViewModel::class.java] }
    private val mFilmsViewModel by lazy { ViewModelProvider(this, factory)[FilmsViewModel::class.java] }

    /**
     * Taken from the "param-id_techno" argument in onViewCreated and left empty when that key is
     * missing. It keys the shows, cinemas and showtime-date lookups.
     */
    private var technoId: String = ""
    /**
     * Keeps the default Techno until findTechnoById returns a record. fillDataToLayout and both
     * adapters read whatever value it holds when they run.
     */
    private var mTechno: Techno = Techno()
    /**
     * Current seance filters for this screen. Reset by onReinitFilter, replaced by SetFilterEvent
     * for page 4, and handed to each new TechnoSeancesAdapter and to the filter bottom sheet.
     */
    private var filterSeanceObject: FilterSeanceObject = FilterSeanceObject()
    /**
     * Null until the cinemas stream emits. The location and favourite handlers use safe calls, so
     * they skip the refresh before then.
     */
    private var mCinemasTechnoAdapter: CinemasTechnoAdapter? = null

    private lateinit var mCinemasRecyclerView: RecyclerView
    private var mHighlightedAdapter: FilmsHighlightAdapter? = null
    private lateinit var cinemaShowShowtimeListener: SeanceClickListener
    /**
     * Remembers the show from the last add-to-list tap, so the 2014 activity result or
     * handleClickAddToMyList can finish the action later.
     */
    private var showIdSelected: String? = null
    /**
     * Both are kept so setupViewPager can remove the previous tab listener and detach the previous
     * mediator before installing new ones. Without that, each rebuild would stack another listener
     * on the same TabLayout.
     */
    private var tabListener: OnTabSelectedListener? = null
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Showtime days for this techno in the cinemas chosen by the switch state. initShowWithDate
     * fills it, and setupViewPager uses it to mark calendar tabs.
     */
    var dayHasShowTime: ArrayList<String> = ArrayList()

    /**
     * Opening a film shows its detail dialog. The show-all callback does nothing here.
     */
    private val mOpenFilmListener = object : OpenFilmListener {
        override fun openFilm(idShow: String, position: Int) {
            openFilmDetailDialog(idShow)
        }

        override fun openAllFilms(sectionType: Int?, geolocId: String?) { }
    }

    private val mHandleHomeButtonListener = object : HomeButtonListener {
        fun enableGeoLocFilms() { }

        override fun openTrailer(
            urlTrailer: String?,
            titleTrailer: String?,
            show: Show,
            videoType: String?
        ) { }

        // Only add-to-list acts: it stores the show id and passes request code 2014 to the
        // connection flow. onActivityResult handles that code by adding showIdSelected once a user
        // is connected.
        override fun handleAddToMyList(imageView: ImageView, show: Show, position: Int) {
            showIdSelected = show.id
            handlingConnexionStateShowForAddToMyList(show.id, 2014, "param_from_films_alaune")
        }
    }

    /**
     * Holds cinema ids from the most recent OnComparesCinemas event; it is cleared and refilled on
     * each one.
     */
    private var listComparesCinemas: ArrayList<String> = ArrayList()
    /**
     * Holds fourteen timestamps one day apart, starting at the calendar start. setupViewPager
     * refills it in place, and getDates exposes the same list to the tab listener.
     */
    private val dates: ArrayList<Long> = ArrayList()

    /**
     * Shared callbacks for the cinema list and the seances adapters; onViewCreated assigns this to
     * cinemaShowShowtimeListener.
     */
    var sessionListener: SeanceClickListener = object : SeanceClickListener {
        override fun onClickProchaineDate(date: Date) {
            AppLogger.logger?.log(LogLevel.DEBUG, "onClickProchaiddneDate : ${"onClickProchaineDate $date"}")
            // Scrolls back to the top so the rebuilt calendar is visible.
            binding.nestedScrollViewTechnos.smoothScrollTo(0, 0)
            val timeInMillis = date.time

            // Setting datePicker, dateToCalendar and sharedDatePicker to the same timestamp makes
            // setupViewPager start the 14-day strip on that date with tab 0 selected.
            datePicker = timeInMillis
            dateToCalendar = timeInMillis
            ConnectionBaseFragment.sharedDatePicker = timeInMillis

            setupViewPager()
        }

        override fun onReinitFilter(date: Date) {
            // Clears the badge and chips, resets the local filter, then broadcasts an empty filter
            // for page 4. This fragment's own SetFilterEvent listener receives it too and rebuilds
            // the pager.
            this@TechnoDetailFragment.setFilterSeanceObject(FilterSeanceObject())
            filterSeanceObject = FilterSeanceObject()

            RxBus.publisher.onNext(SetFilterEvent(FilterSeanceObject(), date, 4))
        }

        override fun onClickCinema(idCinema: String) {
            this@TechnoDetailFragment.openCinemaDetailDialog(idCinema)
        }

        override fun onClickShowTime(showTime: ShowTime) {
            this@TechnoDetailFragment.openBottomSheet(showTime)
        }

        override fun onClickFilm(idShow: String) {
            this@TechnoDetailFragment.openFilmDetailDialog(idShow)
        }

        override fun onClickFavoriteCinema(cinemaId: String, position: Int) {
            // Toggling a favourite needs a connected user; otherwise the login screen opens with
            // this screen's request code. A successful result reloads the favourites.
            if (!isUserConnected()) {
                displayRequireConnection(REQUEST_CODE_CONNECTION_TECHNO_DETAIL, "param_from_techno")
                return
            }
            processUpdateCinemaFavorite(position, cinemaId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled, so a cancelled login or date pick leaves all state unchanged.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE_CONNECTION_TECHNO_DETAIL -> {
                    val message = "onActivityResult $requestCode"
                    AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusCinemasEvents : $message")
                    mCinemasViewModel.getFavoriteCinemas()
                    connectionDialogFragment?.dismiss()

                    // After login, favourites are reloaded and the pager is rebuilt two seconds
                    // later. The coroutine runs in the view lifecycle scope, so it is cancelled if
                    // the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(2000)
                        setupViewPager()
                    }
                }
                2014 -> {
                    // The pending show is added only when a user is now present and a show was
                    // remembered before the login.
                    if (mFilmsViewModel.userConnected != null && showIdSelected != null) {
                        addFilmToMyList(showIdSelected!!, false)
                    }
                }
                2001, 20001 -> {
                    if (data != null) {
                        // A missing extra yields 0. With all three values at 0, setupViewPager
                        // skips the shared-date branch, starts the strip at the current time and
                        // selects tab 0, which then becomes datePicker.
                        val timeInMillis = data.getLongExtra("date_picker", 0)
                        datePicker = timeInMillis
                        dateToCalendar = timeInMillis
                        ConnectionBaseFragment.sharedDatePicker = timeInMillis
                        setupViewPager()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // On each resume, the suggestion stored in the techno view model is reapplied to the
        // cinemas view model after the device location is refreshed.
        val type = mTechnoDetailViewModel.infoSuggestionType
        val title = mTechnoDetailViewModel.infoSuggestionTitle
        val subtitle = mTechnoDetailViewModel.infoSuggestionSubtitle
        val placeId = mTechnoDetailViewModel.infoPlaceId

        // The suspending location fetch runs in the view lifecycle scope. A null activity or
        // location skips the coordinate update, and a null context skips the manual location. The
        // pager is rebuilt one second after both steps.
        viewLifecycleOwner.lifecycleScope.launch {
            val context = this@TechnoDetailFragment.context
            val location = this@TechnoDetailFragment.mainActivity?.fetchCurrentLocation()
            location?.let {
                mTechnoDetailViewModel.setCurrentLatitude(it.latitude.toFloat())
                mTechnoDetailViewModel.setCurrentLongitude(it.longitude.toFloat())
            }
            context?.let {
                mCinemasViewModel.setLocationManually(type, title, subtitle, it, placeId)
            }
            delay(1000)
            setupViewPager()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the location label and its login wiring; setupViewPager repeats this on every
        // rebuild.
        setupStoreLocatorValue(binding.textCinemaLocation, REQUEST_CODE_CONNECTION_TECHNO_DETAIL, "param_from_techno")

        registerViewModelForAutoClear(mTechnoDetailViewModel, mCinemasViewModel, mFilmsViewModel)

        arguments?.let { arguments ->
            technoId = arguments.getString("param-id_techno", "")
            // An unknown id leaves mTechno as the empty default, so the header binds its default
            // fields.
            mTechnoDetailViewModel.realmDataSource.findTechnoById(technoId)?.let { techno ->
                mTechno = techno
            }
        }

        // Companion flag shared by all instances, reset on each view creation.
        // processOnSwitchChangeEvent goes to the connection flow while it is false.
        favCineSwitchStateTechnos = false

        binding.storeLocatorView.let { view ->
            if (mCinemasViewModel.isSingleCinemaMode) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }

        binding.textviewPlusDinfos.setOnClickListener {
            if (FeatureGate.isAllowed(2)) {
                openDialogTechnoInfo(technoId)
            }
        }

        // Must be assigned before the pager setup below, because createAdapter reads this lateinit
        // field synchronously.
        cinemaShowShowtimeListener = sessionListener

        mCinemasViewModel.getFavoriteCinemas()
        setFeelingShowListener(this)

        // Order matters: the header binds first, and RxBus listeners are registered before the
        // first setupViewPager. handleView receives true when the user is geolocated; in that case
        // showtime dates wait for getTechnoShowsByTechno instead of being read at once.
        fillDataToLayout(mTechno)
        handleRxBusEvents()
        handleView(!mTechnoDetailViewModel.isNotGeolocated())
        initCinemasListRecyclerView()
        initHighlightedListRecyclerView()
        setupViewPager()
        sendMarquage()

        // Reapplies a favourite switch that is already on in ConfigurationManager when the screen
        // opens.
        if (ConfigurationManager.favoriteSwitchState) {
            processOnSwitchChangeEvent(ConfigurationManager.favoriteSwitchState)
        }

        binding.textCinemaLocation.setOnClickListener {
            (mCinemasViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("cinemas_search_screen")
            CinemaSearchFragment.newInstance("search").show(parentFragmentManager, CinemaSearchFragment.TAG)
        }
    }

    private fun fillDataToLayout(techno: Techno) {
        // Hides the top skeleton and binds the text. The description is rendered from HTML in
        // legacy mode, and each image loads only when its auto URL is non-null.
        binding.skeletonTechnoDetailTop.root.visibility = View.GONE
        binding.textviewTechnoTitle.text = techno.title
        techno.mainDescription?.let { description ->
            binding.textviewTechnoDescription.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        }

        techno.backdrop?.auto?.let { url ->
            PicassoSingleton.pendingInit = false
            val picasso = PicassoSingleton.instance
                ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
            picasso.load(url)
                .placeholder(R.drawable.background_skeleton_poster)
                .error(R.drawable.background_skeleton_poster)
                .into(binding.imageviewBackgroundTechno, null)
        }

        techno.logo?.auto?.let { url ->
            PicassoSingleton.pendingInit = false
            val picasso = PicassoSingleton.instance
                ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
            picasso.load(url).into(binding.imageviewLogoTechno, null)
        }
    }

    private fun displayToastAddToMyList(intention: Int?) {
        // A positive intention shows the added-to-list text, while null, zero or a negative value
        // shows the removed text; for example, 1 means added and 0 means removed. Both toasts are
        // gated by FeatureGate.isAllowed(1).
        if (intention != null && intention > 0) {
            if (FeatureGate.isAllowed(1)) {
                val title = currentContext.getString(R.string.message_toast_film_list_title)
                val message = currentContext.getString(R.string.message_toast_add_to_list_success)
                ToastUtils.showToastCustomizeLayoutSuccess(title, message, layoutInflater, currentContext, containerGroup)
            }
        } else {
            if (FeatureGate.isAllowed(1)) {
                val title = currentContext.getString(R.string.message_toast_film_list_title)
                val message = currentContext.getString(R.string.message_toast_remove_from_list_success)
                ToastUtils.showToastCustomizeLayoutSuccess(title, message, layoutInflater, currentContext, containerGroup)
            }
        }
    }

    private fun getViewByLocation(event: OnGetLocationEvent) {
        // Maps the cinemas view model's suggestion to a compare status: type -1 gives
        // status_around_me, a non-empty title gives that title, and anything else gives
        // NO_PERMISSION. A granted event sets the status and rebuilds first; the second pass then
        // applies the location data.
        val infoSuggestionType = mCinemasViewModel.infoSuggestionType
        val infoSuggestionTitle = mCinemasViewModel.infoSuggestionTitle
        val infoSuggestionSubtitle = mCinemasViewModel.infoSuggestionSubtitle
        val infoPlaceId = mCinemasViewModel.infoPlaceId

        if (event.locationStatus) {
            if (infoSuggestionType == -1) {
                mCinemasViewModel.setCinemaCompareStatus("status_around_me")
            } else if (infoSuggestionTitle.isNotEmpty()) {
                mCinemasViewModel.setCinemaCompareStatus(infoSuggestionTitle)
            } else {
                mCinemasViewModel.setCinemaCompareStatus("NO_PERMISSION")
            }
            setupViewPager()
        }

        if (infoSuggestionType == -1) {
            mCinemasViewModel.setCinemaCompareStatus("status_around_me")
            // For around-me, the device location is fetched again and the suggestion reapplied
            // before a further rebuild inside the coroutine. A named suggestion is reapplied
            // synchronously with currentContext.
            viewLifecycleOwner.lifecycleScope.launch {
                val context = this@TechnoDetailFragment.context
                val location = this@TechnoDetailFragment.mainActivity?.fetchCurrentLocation()
                location?.let {
                    mCinemasViewModel.setCurrentLatitude(it.latitude.toFloat())
                    mCinemasViewModel.setCurrentLongitude(it.longitude.toFloat())
                }
                context?.let {
                    mCinemasViewModel.setLocationManually(
                        infoSuggestionType,
                        infoSuggestionTitle,
                        infoSuggestionSubtitle,
                        it,
                        infoPlaceId
                    )
                }
                setupViewPager()
            }
        } else if (infoSuggestionTitle.isNotEmpty()) {
            mCinemasViewModel.setCinemaCompareStatus(infoSuggestionTitle)
            mCinemasViewModel.setLocationManually(
                infoSuggestionType,
                infoSuggestionTitle,
                infoSuggestionSubtitle,
                currentContext,
                infoPlaceId
            )
        } else {
            mCinemasViewModel.setCinemaCompareStatus("NO_PERMISSION")
        }
        setupViewPager()
    }

    private fun initShowWithDate() {
        // Looks up dates for the cinemas chosen by the switch state with argument 70, and copies
        // the result into a fresh ArrayList. That way dayHasShowTime is never the list object
        // returned by the view model.
        val cinemasListByState = mTechnoDetailViewModel.getCinemasListBySwitchState(70)

        dayHasShowTime = ArrayList(
            mTechnoDetailViewModel.getDateHasShowTimeByTechnoId(
                technoId,
                cinemasListByState
            )
        )
    }

    private fun sendMarquage() {
        (mTechnoDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("techno_fiche_screen")
    }

    private fun openDialogTechnoInfo(technoId: String) {
        TechnoInfoFragment.newInstance(technoId).show(parentFragmentManager, TechnoInfoFragment.TAG)
    }

    private fun handleView(locationStatus: Boolean) {
        // When geolocated, initShowWithDate runs only after getTechnoShowsByTechno succeeds on the
        // main scheduler, and the emitted value is ignored. On error, dayHasShowTime keeps its
        // previous contents. Without location, the dates are read immediately.
        if (locationStatus) {
            val disposable = mTechnoDetailViewModel.getTechnoShowsByTechno(technoId).performOnBackOutOnMain(mTechnoDetailViewModel.schedulerProvider,).subscribe(
                { _ -> initShowWithDate() },
                { throwable ->
                    FeatureGate.logError("error getCinemasListBySwitchStateTechno", throwable)
                    throwable.printStackTrace()
                }
            )
            mTechnoDetailViewModel.compositeDisposable.add(disposable)
            return
        }

        initShowWithDate()
    }

    private fun initCinemasListRecyclerView() {
        // mCinemasRecyclerView is assigned inside the success callback, so this lateinit field
        // exists only after the first emission. An error leaves the list empty and only logs.
        val disposable = mTechnoDetailViewModel.getCinemasByIDsObservable(technoId).performOnBackOutOnMain(mTechnoDetailViewModel.schedulerProvider,).subscribe(
            { cinemas ->
                mCinemasRecyclerView = binding.cinemasRecyclerView
                mCinemasTechnoAdapter = CinemasTechnoAdapter(
                    currentContext,
                    mTechno,
                    cinemas,
                    mTechnoDetailViewModel,
                    cinemaShowShowtimeListener
                )
                mCinemasRecyclerView.layoutManager = LinearLayoutManager(currentContext)
                mCinemasRecyclerView.itemAnimator = DefaultItemAnimator()
                mCinemasRecyclerView.adapter = mCinemasTechnoAdapter
            },
            { throwable ->
                AppLogger.logger?.log(LogLevel.ERROR, "initCinemasListRecyclerView : getCinemasByIDsObservable")
                throwable.printStackTrace()
            },
        )
        mTechnoDetailViewModel.compositeDisposable.add(disposable)
    }

    private fun initHighlightedListRecyclerView() {
        // Loads with mTechno.id rather than technoId. An empty result hides the whole next-shows
        // section; otherwise the skeleton is hidden and the highlight list is shown. On error the
        // skeleton stays visible.
        val disposable = mTechnoDetailViewModel.fetchTechnoShowsHighlighted(mTechno.id).performOnBackOutOnMain(mTechnoDetailViewModel.schedulerProvider,).subscribe(
            { technoShows ->
                if (technoShows.isEmpty()) {
                    binding.nextShowsLayout.visibility = View.GONE
                } else {
                    binding.skeletonSeancesCinemaList.shimmerViewContainer.visibility = View.GONE
                    mHighlightedAdapter = FilmsHighlightAdapter(
                        currentContext,
                        technoShows,
                        mFilmsViewModel,
                        mOpenFilmListener,
                        mHandleHomeButtonListener
                    )
                    val nextShowsRecyclerView = binding.nextShowsRecyclerView
                    nextShowsRecyclerView.adapter = mHighlightedAdapter
                    nextShowsRecyclerView.visibility = View.VISIBLE
                    nextShowsRecyclerView.layoutManager = LinearLayoutManager(currentContext)
                    nextShowsRecyclerView.itemAnimator = DefaultItemAnimator()
                }
            },
            { throwable ->
                AppLogger.logger?.log(LogLevel.ERROR, "initHighlightedListRecyclerView : fetchTechnoShowsHighlighted")
                throwable.printStackTrace()
            }
        )
        mTechnoDetailViewModel.compositeDisposable.add(disposable)
    }

    private fun handleRxBusEvents() {
        // All subscriptions go into the techno view model's composite disposable, so they are
        // owned by that view model, not by the view.
        val compositeDisposable = mTechnoDetailViewModel.compositeDisposable

        val dateChange: Disposable = RxBus.listen(
            OnCalendarDateChange::class.java).subscribe { event ->
            datePicker = event.date.time
            dateToCalendar = event.date.time
            ConnectionBaseFragment.sharedDatePicker = event.date.time
            setupViewPager()
        }

        val locationEvents: Disposable = RxBus.listen(
            OnGetLocationEvent::class.java).subscribe { event ->
            if (event.locationStatus) {
                handleView(event.locationStatus)
                getViewByLocation(event)
                mCinemasTechnoAdapter?.notifyDataSetChanged()
            }
            setupViewPager()
        }

        val setFilterEvent: Disposable = RxBus.listen(
            SetFilterEvent::class.java).subscribe { event ->
            if (event.page == 4) {
                setFilterSeanceObject(event.filterSeanceObject)
                filterSeanceObject = event.filterSeanceObject
            }
            setupViewPager()
        }

        val updateFeelingsEvent: Disposable = RxBus.listen(
            OnUpdateFeelingsEvent::class.java).subscribe { event ->
            val feelingResponse: FeelingResponse? = event.feelingResponse
            if (feelingResponse != null) {
                val show = feelingResponse.show
                // The toast is limited to add-to-list updates that carry a show with an id. The
                // highlight list is refreshed for every feelings update, even one without a
                // response.
                if (show != null && show.id != null && event.isAddToMyList) {
                    displayToastAddToMyList(feelingResponse.intention)
                }
            }
            mHighlightedAdapter?.notifyDataSetChanged()
        }

        val favorisCinemasEvent: Disposable = RxBus.listen(
            OnFavorisCinemas::class.java).subscribe(
            { event ->
                ConfigurationManager.favoriteSwitchState = event.isFavorite
                mCinemasViewModel.setCinemaCompareStatus("status_favorite")
                setupViewPager()
            },
            { throwable ->
                AppLogger.logger?.log(LogLevel.ERROR, "handleRxBusEvents : SetFilterEvent error: ${throwable.message}")
            }
        )

        val comparesCinemasevent: Disposable = RxBus.listen(
            OnComparesCinemas::class.java).subscribe(
            { event ->
                listComparesCinemas.clear()
                val cinemaIds = event.listCinema.mapNotNull { it.id }
                // only add the ids that are not already in the comparison list
                listComparesCinemas.addAll(cinemaIds.filter { !listComparesCinemas.contains(it) })
                isCompares = true
                mCinemasViewModel.setCinemaCompareStatus("status_compares")
                setupViewPager()
            },
            { throwable ->
                AppLogger.logger?.log(LogLevel.ERROR, "handleRxBusEvents : OnGetLocationEvent error: ${throwable.message}")
            }
        )

        val favoritesCinemaEvent: Disposable = RxBus.listen(
            OnGetFavoriteCinemasEvent::class.java).subscribe(
            { event ->
                val messageRes = if (event.event == "delete") {
                    R.string.favorite_cinema_remove_favorite_success
                } else {
                    R.string.favorite_cinema_add_favorite_success
                }
                val title = currentContext.getString(R.string.favorite_cinema)
                val message = currentContext.getString(messageRes, "")
                ToastUtils.showToastCustomizeLayoutSuccess(title, message, layoutInflater, currentContext, binding.root)
                mCinemasTechnoAdapter?.notifyItemChanged(event.position)
            },
            { throwable ->
                AppLogger.logger?.log(LogLevel.ERROR, "handleRxBusEvents : OnGetFavoriteCinemasEvent error: ${throwable.message}")
            }
        )

        val favoritesError: Disposable = RxBus.listen(
            OnFavoriteCinemasError::class.java).subscribe(
            { event ->
                val message = if (event.action == "delete") {
                    currentContext.getString(R.string.favorite_cinema_remove_favorite_fail)
                } else if (event.message != "") {
                    event.message
                } else {
                    currentContext.getString(R.string.favorite_cinema_add_favorite_fail)
                }
                val title = currentContext.getString(R.string.favorite_cinema)
                ToastUtils.showToastCustomizeLayoutFail(title, message!!, layoutInflater, currentContext, binding.root)
                mCinemasTechnoAdapter?.notifyItemChanged(event.position)
            },
            { throwable ->
                AppLogger.logger?.log(LogLevel.ERROR, "handleRxBusEvents : OnGetLocationEvent error: ${throwable.message}")
            }
        )

        // Adds all eight listener disposables to the composite in one call.
        compositeDisposable.addAll(
            dateChange,
            locationEvents,
            setFilterEvent,
            updateFeelingsEvent,
            favorisCinemasEvent,
            comparesCinemasevent,
            favoritesCinemaEvent,
            favoritesError
        )
    }

    private fun createAdapter(eventDates: List<Long>): TechnoSeancesAdapter {
        // Receives the current filter object, the live dates list and the shared listener. The
        // first lambda asks MainActivity for location permission. The second forces around-me mode
        // and publishes a granted OnGetLocationEvent, which loops back through this fragment's
        // location listener to refetch and rebuild.
        return TechnoSeancesAdapter(
            currentContext,
            mTechno,
            technoId,
            mTechnoDetailViewModel,
            mCinemasViewModel,
            cinemaShowShowtimeListener,
            filterSeanceObject,
            getParentFragmentManager(),
            eventDates,
            {
                mainActivity?.let { MainActivity.checkLocationPermission(it) }
            },
            {
                mCinemasViewModel.forceAroundMe(currentContext)
                RxBus.publisher.onNext(OnGetLocationEvent(true))
            }
        )
    }

    private fun setupViewPager() {
        // When a shared date exists it becomes datePicker, and the strip keeps its start while
        // datePicker falls in [dateToCalendar, dateToCalendar + 14 days). For example, with start
        // D, a pick at D + 3 days keeps D and selects tab 3. A pick at D + 20 days, or before D,
        // moves the start to the pick.
        if (ConnectionBaseFragment.sharedDatePicker > 0) {
            datePicker = ConnectionBaseFragment.sharedDatePicker
            /*
             * 2 semaines après la date du calendrier
             */
            val sharedDatePickerEnd = dateToCalendar + 14 * 24 * 60 * 60 * 1000

            if (datePicker < dateToCalendar || datePicker >= sharedDatePickerEnd) {
                dateToCalendar = datePicker
            }
        }

        // A start of zero or less falls back to the current time, so a fresh screen begins now.
        val dateToCal = if (dateToCalendar > 0) dateToCalendar else System.currentTimeMillis()

        setupStoreLocatorValue(
            binding.textCinemaLocation,
            REQUEST_CODE_CONNECTION_TECHNO_DETAIL,
            "param_from_techno"
        )

        dates.clear()
        // Days are fixed 86,400,000 ms steps from dateToCal, so each tab keeps dateToCal's time of
        // day: T, T + 86,400,000, up to T + 13 × 86,400,000.
        for (currentDate in 0L until 14) {
            dates.add(dateToCal + currentDate * (24 * 60 * 60 * 1000))
        }

        /** initialize the tablayout*/
        var selectedInitPos = 0
        var selectedDate: Long = 0

        if (datePicker > 0) {
            selectedDate = datePicker
            // The tab is the rounded day offset, clamped to 0..13. A pick 1.6 days after the start
            // rounds to tab 2, and a pick before the start clamps to tab 0.
            selectedInitPos = Math.round((selectedDate - dateToCal) / (24 * 60 * 60 * 1000.0)).toInt()
            selectedInitPos = selectedInitPos.coerceIn(0, 13)
        }

        // A new adapter is built on every call so it carries the current filter and dates. Swiping
        // is disabled, so pages change only through the tab strip.
        adapter = createAdapter(dates)

        binding.viewpagerCalendar.adapter = adapter
        binding.viewpagerCalendar.isUserInputEnabled = false

        // The click reads datePicker when it happens, not when the listener is set.
        binding.calendarCommonView.filterCalendarButton.setOnClickListener { v: View? ->
            handleClickFilter(
                Date(datePicker)
            )
        }

        val tabLayoutMediator: TabLayoutMediator

        val tablayoutDay = binding.calendarCommonView.tablayoutCalendarDay
        // The previous listener is removed so repeated rebuilds do not deliver duplicate tab
        // callbacks.
        if (tabListener != null) {
            tablayoutDay.removeOnTabSelectedListener(tabListener!!)
        }

        tabListener = object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                // getDates returns the live list, so the position maps into the dates of the
                // latest rebuild.
                val selectedDateTab = getDates()[tab.position]
                datePicker = selectedDateTab
                ConnectionBaseFragment.sharedDatePicker = datePicker

                val customView = tab.customView

                if (customView != null) {
                    updateTabColor(customView, true)
                }
            }

            override fun onTabUnselected(tab: Tab) {
                val customView = tab.customView

                if (customView != null) {
                    updateTabColor(customView, false)
                }
            }

            override fun onTabReselected(tab: Tab) { }
        }

        val itemTabViewUtils = ItemTabViewUtils()

        // Each tab view is inflated fresh and built from its day's timestamp, its position and the
        // datePicker value at the time the tab is created.
        tabLayoutMediator = TabLayoutMediator(tablayoutDay, binding.viewpagerCalendar) { tab: Tab, position: Int ->
            val tabBinding = TabitemDayCalendarBinding.inflate(LayoutInflater.from(currentContext), null, false)
            tab.setCustomView(
                itemTabViewUtils.createTabView(
                    currentContext,
                    dates[position],
                    position,
                    tabBinding,
                    datePicker
                )
            )
        }

        // The old mediator is detached before the new one attaches, so only one mediator at a time
        // syncs the tabs with the pager.
        tabMediator?.detach()
        tabLayoutMediator.attach()
        tabMediator = tabLayoutMediator
        // The page and tab are selected while no listener is attached, so the tab colour is set by
        // hand below. datePicker is then snapped to the tab's exact timestamp and shared.
        binding.viewpagerCalendar.setCurrentItem(selectedInitPos, false)

        tablayoutDay.selectTab(tablayoutDay.getTabAt(selectedInitPos), true)
        datePicker = dates.get(selectedInitPos)
        ConnectionBaseFragment.sharedDatePicker = datePicker
        val customView = tablayoutDay.getTabAt(selectedInitPos)?.customView

        if (customView != null) {
            updateTabColor(customView, true)
        }

        // Added only after the initial selection, so user taps update datePicker and tab colours
        // from here on.
        tablayoutDay.addOnTabSelectedListener(tabListener!!)

        val finalSelectedInitPos = selectedInitPos

        // launch a coroutine in the lifecycle scope
        this.viewLifecycleOwner.lifecycleScope.launch {
            itemTabViewUtils.markDaysWithShowTime(dayHasShowTime, binding.calendarCommonView.tablayoutCalendarDay, dates)
        }

        val scrollView = binding.calendarCommonView.calendarScrollview

        // Centres the selected tab after the pending layout: scrollX = child.left − (scrollWidth −
        // child.width) / 2, floored at 0. For example, left 600, width 100 and scroll width 400
        // give 600 − 150 = 450; tab 0 just resets to 0.
        if (selectedInitPos > 0) {
            tablayoutDay.post {
                // Find the tab manually using index
                val child = tablayoutDay.getChildAt(0)
                if (child is ViewGroup) {
                    val childAt: View? = child.getChildAt(finalSelectedInitPos)

                    if (childAt != null) {
                        val scrollToX = max(
                            0.0,
                            (childAt.left - (scrollView.width - childAt.width) / 2).toDouble()
                        ).toInt()

                        scrollView.smoothScrollTo(scrollToX, 0)
                    }
                }
            }
        } else {
            scrollView.scrollTo(0, 0)
        }
    }

    private fun handleClickFilter(date: Date) {
        // Opens the filter sheet for page 4 with the current filter, only when
        // FeatureGate.isAllowed(1).
        if (FeatureGate.isAllowed(1)) {
            openBottomSheetFilter(date, null, null, 4, filterSeanceObject)
        }
    }

    /**
     * Returns the live list rather than a copy; setupViewPager clears and refills it in place.
     */
    fun getDates(): ArrayList<Long> {
        return dates
    }

    fun processOnSwitchChangeEvent(isFavCinemas: Boolean, isPublish: Boolean = true) {
        try {
            // The switch is stored as on only when the user is also connected. While the companion
            // flag is false, control goes to the connection flow. Exceptions are logged and not
            // rethrown.
            ConfigurationManager.favoriteSwitchState = isFavCinemas && isUserConnected()
            if (!favCineSwitchStateTechnos) {
                handlingConnexionStateFavoriteSwitch(REQUEST_CODE_CONNECTION_TECHNO_DETAIL, "param_from_techno")
                return
            }
        } catch (e: Exception) {
            AppLogger.logger?.log(LogLevel.ERROR, "processOnSwitchChangeEvent : error: ${e.message}")
        }
    }

    fun setFilterSeanceObject(filterSeanceObject: FilterSeanceObject) {
        // The badge is hidden at zero filters. The four time-of-day labels are passed to both
        // updateFilters and removeFilter, so both sides work from the same label set.
        val nbTotalFilters = filterSeanceObject.nbFilter

        val filterNumberTextView = binding.calendarCommonView.filterNumberTextView
        filterNumberTextView.visibility = if ((nbTotalFilters == 0)) View.GONE else View.VISIBLE
        filterNumberTextView.text = nbTotalFilters.toString()

        val headCandidates = listOf(
            getString(R.string.label_filter_filter_2h_hours),
            getString(R.string.label_filter_before_noon_filter),
            getString(R.string.label_filter_afternoon_filter),
            getString(R.string.label_filter_evening_filter)
        )

        mTechnoDetailViewModel.updateFilters(filterSeanceObject, headCandidates)
        // The view is looked up through the nullable view, so nothing is set once the view is
        // gone. A chip is removed only when the view model confirms it. The badge is then updated
        // and the filter republished for page 4, where the SetFilterEvent listener applies it and
        // rebuilds.
        view?.findViewById<ComposeView>(R.id.filter_compose_view)?.setContent {
            MaterialTheme {
                SelectedFiltersRow(mTechnoDetailViewModel.filters) { filterToRemove: Filter ->
                    if (mTechnoDetailViewModel.removeFilter(filterToRemove)) {
                        filterSeanceObject.removeFilter(filterToRemove, headCandidates)
                        val numberTextView = binding.calendarCommonView.filterNumberTextView
                        numberTextView.visibility = if (filterSeanceObject.nbFilter == 0) View.GONE else View.VISIBLE
                        numberTextView.text = filterSeanceObject.nbFilter.toString()

                        RxBus.publisher.onNext(
                            SetFilterEvent(
                                filterSeanceObject,
                                Date(if (datePicker > 0) datePicker else System.currentTimeMillis()),
                                4
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * This callback, refreshFeelingList, hideLoading and refreshFeelingShow have no effect on this
     * screen.
     */
    override fun handleClickFeelingUserConnected(showId: String, userAccount: UserAccount) {
    }

    override fun handleClickAddToMyList(showId: String, userAccount: UserAccount) {
        // Acts only for the show remembered by handleAddToMyList; callbacks for any other show are
        // ignored.
        if (showId == showIdSelected) {
            addFilmToMyList(showId, false)
        }
    }

    override fun refreshFeelingList(feelings: List<Feeling>) {
    }

    override fun hideLoading() {
    }

    override fun refreshFeelingShow(feelingShow: FeelingShow) {
    }

    fun updateTabColor(view: View, isSelected: Boolean) {
        // Rebinds a tab's custom view to swap its background, text colour and weight. The view
        // must come from TabitemDayCalendarBinding, or bind throws.
        val binding = TabitemDayCalendarBinding.bind(view)

        val backgroundDrawable = if (isSelected) {
            currentContext.getDrawable(R.drawable.background_rounded_white)
        } else {
            currentContext.getDrawable(R.drawable.background_rounded_dark)
        }

        val textColor = if (isSelected) {
            currentContext.getColor(R.color.white)
        } else {
            currentContext.getColor(R.color.bggg_main)
        }

        binding.tabLayoutDay.background = backgroundDrawable
        binding.textviewDateCalendar.setTextColor(textColor)
        binding.textviewDateCalendar.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }

    companion object {
        /**
         * Login request code for this screen; onActivityResult and the connection helpers use it
         * so results return to the right branch.
         */
        const val REQUEST_CODE_CONNECTION_TECHNO_DETAIL: Int = 20011

        /**
         * Companion flags shared by every instance: the switch flag is reset in onViewCreated, and
         * isCompares is set by comparison events.
         */
        var favCineSwitchStateTechnos: Boolean = false
        var isCompares: Boolean = false

        /**
         * Stores the id under "param-id_techno", the key that onViewCreated reads back.
         */
        fun newInstance(technoId: String): TechnoDetailFragment {
            val args = Bundle()
            args.putString("param-id_techno", technoId)

            val fragment = TechnoDetailFragment()
            fragment.setArguments(args)

            return fragment
        }

        const val TAG_TECHNO_DETAIL = "technoDetail"
    }
}
