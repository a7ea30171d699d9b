/*
 * Shows a 14-day calendar of cinema showtimes in a pager, alongside a Google map of the same
 * cinemas. The view model's compare status picks the cinema list: favourites, around me, a compare
 * selection, no permission, or a suggestion name. That same status drives the map markers, the
 * camera framing and the distance labels. refreshViewPager is the central rebuild: it recomputes
 * the day window from the shared date, creates a new adapter, reattaches the tab mediator and
 * reframes the map. RxBus events, onResume, activity results and visibility changes all end in
 * that rebuild, and the map is drawn only after getMapAsync has delivered its controller.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.ToastUtils

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.ui.adapter.CinemasPagerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import com.google.android.material.tabs.TabLayoutMediator
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.mainAddress
import com.galvitia.cgp.data.model.db.mainTheater
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnCalendarDateChange
import com.galvitia.cgp.data.model.events.OnChangeLanguage
import com.galvitia.cgp.data.model.events.OnComparesCinemas
import com.galvitia.cgp.data.model.events.OnFavorisCinemas
import com.galvitia.cgp.data.model.events.OnFavoriteCinemasError
import com.galvitia.cgp.data.model.events.OnGetFavoriteCinemasEvent
import com.galvitia.cgp.data.model.events.OnGetLocationEvent
import com.galvitia.cgp.data.model.events.OnUpdateFavoriteCinemas
import com.galvitia.cgp.data.model.events.OnUserAccountFetched
import com.galvitia.cgp.data.model.events.SetFilterEvent
import com.galvitia.cgp.data.model.message.Filter
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.FragmentCinemasBinding
import com.galvitia.cgp.databinding.TabitemDayCalendarBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.ItemTabViewUtils
import com.galvitia.cgp.utils.MapUtils
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import filterviews.SelectedFiltersRow
import com.galvitia.cgp.utils.CommonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listener.SeanceClickListener
import logging.LogLevel
import logging.log
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.utils.rx.RxBus
import java.util.ArrayList
import java.util.Date
import kotlin.time.Duration.Companion.days
import net.cytenix.Pathe2.R

/**
 * Works against state it inherits from ConnectionBaseFragment: datePicker, dateToCalendar, the
 * static sharedDatePicker, currentContext and mainActivity.
 */
@SuppressLint("LogNotTimber")
class CinemasFragment : ConnectionBaseFragment<FragmentCinemasBinding>(FragmentCinemasBinding::inflate) {

    /**
     * Count passed to getCinemasListBySwitchState in the default status. It starts from the view
     * model's default and grows by 2 on each "more cinemas" tap.
     */
    private var defaultCinemasNumber: Int=0

    private lateinit var adapter: CinemasPagerAdapter

    /**
     * Null until the getMapAsync callback runs, and null again after onDestroyView, so every use
     * goes through a safe call.
     */
    private var mapController: GoogleMap? = null
    /**
     * Tracks whether the map is shown full screen in place of the calendar; flipped only by
     * toggleExpandMap.
     */
    private var isExpandedMap = false

    // MAP CAMERA
    private var mapReady = false

    /**
     * Bumped by each drawCinemasOnMap call. An earlier draw that sees a different value stops
     * adding markers, so only the latest draw populates the map.
     */
    private var drawGeneration = 0

    /**
     * Start-of-day timestamps for the 14 calendar tabs. The same list instance is handed to every
     * adapter built by createAdapter, and it is cleared and refilled in place.
     */
    internal val dates = arrayListOf<Long>()

    /**
     * Coroutine that runs refreshViewPagerTabs. It is cancelled before each new refresh and in
     * onDestroyView, so no two run at once.
     */
    private var tabEnableJob: Job? = null

    /**
     * Kept as a field so it can be detached around the mediator rebuild and in onDestroyView.
     */
    private var tabListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Detached before each rebuild, so tabs are never driven by two mediators for the same pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Created on first access through the inherited factory, scoped to this fragment.
     */
    internal val mViewModel: CinemasViewModel by lazy {
        ViewModelProvider(this, factory)[CinemasViewModel::class.java]
    }

    /**
     * Current showtime filter. It is passed to each new adapter, replaced by page-3
     * SetFilterEvents and reset to a fresh object by the adapter's reset callback.
     */
    private var filterSeanceObj = FilterSeanceObject()

    /**
     * Receives clicks from the day lists inside the pager adapter and routes them to dialogs,
     * sheets or login.
     */
    private val sessionListener = object : SeanceClickListener {
        override fun onClickCinema(id: String) {
            openCinemaDetailDialog(id)
        }

        override fun onClickFilm(id: String) {}

        // Toggling a favourite needs a logged-in user. Otherwise the login prompt opens with this
        // fragment's request code, and a successful result is handled in onActivityResult.
        override fun onClickFavoriteCinema(refFavorite: String, position: Int) {
            if(isUserConnected()){
                processUpdateCinemaFavorite(position,refFavorite)
            }else displayRequireConnection(REQUEST_CODE_FAVORITE_CONNECTION_CINEMAS_LIST, "param_from_cinemas")

        }

        override fun onClickShowTime(showTime: ShowTime) {
            openBottomSheet(showTime)
        }

        override fun onClickProchaineDate(date: Date) {

        }

        // Clears the filter badge and chips, then publishes an empty filter for page 3. This
        // fragment's own SetFilterEvent subscriber also receives it and rebinds every loaded day.
        override fun onReinitFilter(date: Date) {
            setFilterSeanceObject(FilterSeanceObject())
            RxBus.publisher.onNext(SetFilterEvent(FilterSeanceObject(), date, 3))
        }
    }

    // Initialization
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscriptions are registered before any view setup, so bus events are wired as soon as
        // the view exists.
        super.onViewCreated(view, savedInstanceState)
        registerViewModelForAutoClear(mViewModel)
        handleRxBusEvents()
        // Read before the pager is set up, because the default-status list and the "more cinemas"
        // button both start from this count.
        defaultCinemasNumber = mViewModel.getDefaultCinemasNumber()
        // Check Permission
        initViewPermission()
        initGoogleMap()
        setupView()
        // Only fills the date window and wires listeners here. The adapter itself is created later
        // by refreshViewPager, which onResume reaches through applyLocationFromSuggestion.
        initViewPager()
    }


    private fun initGoogleMap(){
        val mapFragment = binding.appBarMapMapFragment.getFragment<SupportMapFragment>()
        // The callback may arrive after other code has tried to draw; until then mapReady is false
        // and drawCinemasOnMap returns early.
        mapFragment.getMapAsync { googleMap ->
            mapController = googleMap

            // A style that fails to load is only logged, and the map keeps its default style.
            try {
                googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        currentContext,
                        R.raw.map_style_cinema_only,
                    ),
                )
            } catch (e: Exception) {
                AppLogger.logger?.log(LogLevel.DEBUG, "initGoogleMap : " + "map style error: ${e.message}")
            }
            googleMap.uiSettings.isMapToolbarEnabled = false
            // Points of interest get an empty click handler, so tapping one does nothing in this
            // screen.
            googleMap.setOnPoiClickListener { }

            initMapMarkerInfoWindow(googleMap)

            // Set only after the controller, style and marker handlers are in place. The immediate
            // draw then shows whatever list the current status resolves to.
            mapReady = true
            drawCinemasOnMap()
        }
    }

    /**
     * Wires the custom info window and the marker and window click handlers. Each depends on the
     * Cinema stored in the marker's tag.
     */
    private fun initMapMarkerInfoWindow(googleMap: GoogleMap){
        googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                // Markers without a Cinema tag return null here, which leaves the map's default
                // info window.
                val cinema = marker.tag as? Cinema ?: return null
                // A fresh view with no parent is inflated every time a window is shown; the map
                // renders it as a static image.
                val contents = LayoutInflater.from(currentContext)
                    .inflate(R.layout.view_cinema_marker_info_window, null)

                contents.findViewById<TextView>(R.id.text_cinema_name).text = cinema.name
                // An absent main address shows as empty text, not "null".
                contents.findViewById<TextView>(R.id.text_cinema_address).text =
                    cinema.mainAddress ?: ""
                contents.findViewById<TextView>(R.id.text_cinema_distance).text =
                    resolveDistanceLabel(cinema)

                return contents
            }

            override fun getInfoContents(marker: Marker): View? = null
        })

        // Returning true consumes the tap, so the explicit camera animation and showInfoWindow
        // replace the map's default handling. Markers without a Cinema tag return false and keep
        // that default.
        googleMap.setOnMarkerClickListener { marker ->
            marker.tag as? Cinema ?: return@setOnMarkerClickListener false
            // Recentre la carte sur le marqueur touché.
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
            marker.showInfoWindow()
            true
        }


        // Tapping the window opens the same detail dialog used by the list rows, looked up by the
        // cinema's id.
        googleMap.setOnInfoWindowClickListener { marker ->
            val cinema = marker.tag as? Cinema ?: return@setOnInfoWindowClickListener
            // Ouvre le même pop-up détail que la ligne du tableau.
            openCinemaDetailDialog(cinema.id)
        }

    }

    // Map
    private fun resolveCinemasList(): List<Cinema> {
        // Besides returning the list, this also toggles the "no favourite" views, so every caller
        // (map drawing and pager refresh) refreshes them.
        val statusCompare = mViewModel.getCinemaCompareStatus()
        val hasAcceptedLocation = mViewModel.preferencesHelper.getAcceptLocation()

        // Example for "status_compares": ids "12,34" split into two lookups, and any id
        // getCinemaById cannot resolve is dropped by mapNotNull. Any unrecognised status, such as
        // a suggestion name, falls back to the default count.
        val resultListCinemas: List<Cinema> = when (statusCompare) {
            "status_favorite" -> {
                val favorites = mViewModel.getAllFavoriteCinemas()
                // Favourites are shown only to a logged-in user. A logged-out user gets an empty
                // list even if favourites are cached.
                if (favorites.isEmpty() || !isUserConnected()) {
                    emptyList()
                } else {
                    favorites
                }
            }

            "status_around_me" -> {
                // With location accepted, the list comes from switch state 6; otherwise all
                // cinemas sorted by name.
                if (hasAcceptedLocation) mViewModel.getCinemasListBySwitchState(6)
                else mViewModel.allCinemasListSortedByName
            }

            "status_compares" -> mViewModel.getListIdCompareSelected()
                .split(",")
                .mapNotNull { mViewModel.getCinemaById(it) }

            "NO_PERMISSION" -> mViewModel.allCinemasListSortedByName
            else -> mViewModel.getCinemasListBySwitchState(defaultCinemasNumber)
        }
        // Message "aucun favori" seulement en mode favoris sans liste affichable.
        if (statusCompare == "status_favorite" && (resultListCinemas.isEmpty() || !isUserConnected())) {
            // The empty-favourites message and its action button appear only in favourite mode
            // with nothing to show. The button switches the status to around me.
            binding.textviewNoCinemaFavoris.visibility = View.VISIBLE
            binding.textviewNoAddMsgFav.visibility = View.VISIBLE
            binding.buttonCinemasAction.visibility = View.VISIBLE
        }else{
            binding.textviewNoCinemaFavoris.visibility = View.GONE
            binding.textviewNoAddMsgFav.visibility = View.GONE
            binding.buttonCinemasAction.visibility = View.GONE
        }
        return resultListCinemas
    }

    /**
     * Clears and redraws one marker per cinema that has a main theatre GPS position. Each marker
     * is tagged with its Cinema for the info window and click handlers.
     */
    private fun drawCinemasOnMap() {
        if (!mapReady) return
        // Captures this draw's generation before the list is resolved, so a later call can make
        // this one stop.
        val generation = ++drawGeneration
        mapController?.clear()
        val cinemasList = resolveCinemasList()

        // If another draw has started meanwhile, this one returns and leaves the markers to that
        // call.
        if (generation != drawGeneration) return
        val locationIcon = currentContext.getDrawable(R.drawable.ic_location)
        // When the drawable cannot be loaded, markerIcon is null and markers keep the default pin.
        val markerIcon = locationIcon?.let {
            // Pads the icon by 50 px in each dimension and stretches the drawable to fill the
            // bitmap. For example, a 48x48 drawable becomes a 98x98 marker image.
            val width = it.intrinsicWidth + 50
            val height = it.intrinsicHeight + 50
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        for (cinema in cinemasList) {
            // Checked on every iteration, so a newer generation stops this loop part-way.
            if (generation != drawGeneration) return
            // Cinemas with no main theatre or no GPS position are skipped without a marker.
            val theater = cinema.mainTheater ?: continue
            val gps = theater.gpsPosition ?: continue
            // The position's x is used as latitude and y as longitude; moveToCinemasBounds and
            // resolveDistanceLabel use the same convention.
            val position = LatLng(gps.x, gps.y)
            val markerOptions = MarkerOptions()
                .position(position)
            markerIcon?.let { markerOptions.icon(it) }
            val marker = mapController?.addMarker(markerOptions) ?: continue
            // The tag is what links the marker back to its Cinema in the info window and click
            // handlers.
            marker.tag = cinema
        }
    }


    /**
     * Redraws markers, then positions the camera. The order of checks is: around me with a known
     * position, around me without permission, the status's own cinemas, the manually searched
     * city, then all cinemas or the country centre.
     */
    private fun moveMapCameraToCurrentContext() {
        drawCinemasOnMap()

        val statusCompare = mViewModel.getCinemaCompareStatus()
        val hasAcceptedLocation = mViewModel.preferencesHelper.getAcceptLocation()
        val latitude = mViewModel.getCurrentLocationLatitude().toDouble()
        val longitude = mViewModel.getCurrentLocationLongitude().toDouble()
        // A coordinate of exactly 0.0 counts as "no stored location", so a real position at
        // latitude or longitude 0 is treated as missing.
        val hasCurrentLocation = latitude != 0.0 && longitude != 0.0
        // The last GPS fix from applyLocationFromSuggestion wins over the stored floats, which
        // lose precision in toFloat.
        val currentLocation = latestGpsLatLng ?: if (hasCurrentLocation) LatLng(latitude, longitude) else null

        // Around me with permission and a known position zooms straight to that position at
        // AROUND_ME_ZOOM and skips cinema framing.
        if (statusCompare == "status_around_me" && hasAcceptedLocation && currentLocation != null) {
            mapController?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, AROUND_ME_ZOOM))
            return
        }
        // Around me without permission frames every cinema rather than a single position.
        if (statusCompare == "status_around_me" && !hasAcceptedLocation) {
            moveToCountryBoundsOrFallback()
            return
        }

        // LOCATION_SUGGESTION, FAVORITE : cadrer les cinémas concernés.
        if (moveToCinemasBounds(resolveCinemasForMapCamera(statusCompare, hasAcceptedLocation))) return

        // Liste vide : centrer sur la ville de la recherche si connue.
        val manualCoordinates = mViewModel.locationLatLang
        // Used only when no cinema could be framed; both coordinates must be non-zero.
        if (manualCoordinates.latitude != 0.0 && manualCoordinates.longitude != 0.0) {
            mapController?.moveCamera(CameraUpdateFactory.newLatLngZoom(manualCoordinates, DEFAULT_ZOOM))
        } else {
            moveToCountryBoundsOrFallback()
        }
    }

    /**
     * Cadre la vue sur une liste de cinémas.
     * @return true si un cadrage a été appliqué ; false sinon.
     */
    private fun moveToCinemasBounds(cinemas: List<Cinema>): Boolean {
        // Returns false only when no cinema has a usable position, or when there is no controller
        // while building bounds. Callers then fall back to another camera target.
        val positions = cinemas.mapNotNull { cinema ->
            val theater = cinema.mainTheater ?: return@mapNotNull null
            val gps = theater.gpsPosition ?: return@mapNotNull null
            LatLng(gps.x, gps.y)
        }
        when {
            positions.isEmpty() -> return false
            // Un seul cinéma : un zoom direct sur son marqueur est plus lisible qu'un LatLngBounds dégénéré.
            positions.size == 1 -> {
                mapController?.moveCamera(CameraUpdateFactory.newLatLngZoom(positions.first(), DEFAULT_ZOOM))
            }
            else -> {
                val builder = LatLngBounds.builder()
                positions.forEach { builder.include(it) }
                val bounds = builder.build()

                // Padding is 12% of the screen width, but at least 96 px. For example, a 1080 px
                // width gives 129 px, and a 720 px width gives 86, which is raised to 96.
                val padding = (resources.displayMetrics.widthPixels * 0.12f).toInt().coerceAtLeast(96)

                // newLatLngBounds nécessite une vue déjà mesurée : on recadre après le layout.
                val mapController = mapController ?: return false
                // The camera move is deferred until after layout, so true is returned before it
                // actually happens.
                binding.appBarMapMapFragment.post {
                    try {
                        // If newLatLngBounds still throws IllegalStateException, the camera falls
                        // back to MapUtils.FRANCE_CENTER at ZOOM_COUNTRY.
                        mapController.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
                    } catch (exception: IllegalStateException) {
                        AppLogger.logger?.log(LogLevel.DEBUG, "moveToCountryBounds : " + "newLatLngBounds error: ${exception.message}")
                        mapController.moveCamera(CameraUpdateFactory.newLatLngZoom(MapUtils.FRANCE_CENTER, ZOOM_COUNTRY))
                    }
                }
            }
        }
        // True means a move was applied or scheduled for the posted bounds case.
        return true
    }

    /** Cadre tous les cinémas disponibles, utilisé quand l'utilisateur n'active pas la géolocalisation. */
    private fun moveToCountryBounds(): Boolean {
        // Uses the unsorted full list; order does not matter for bounds.
        return moveToCinemasBounds(mViewModel.allCinemasList)
    }

    /**
     * If no cinema has a position, the camera goes to the fixed country centre and zoom.
     */
    private fun moveToCountryBoundsOrFallback() {
        if (!moveToCountryBounds()) {
            mapController?.moveCamera(CameraUpdateFactory.newLatLngZoom(MapUtils.FRANCE_CENTER, ZOOM_COUNTRY))
        }
    }

    /**
     * Unlike resolveCinemasList, favourites here are not gated on login and the empty-favourites
     * views are not touched. A suggestion name frames at most one cinema: the first name match,
     * ignoring case.
     */
    private fun resolveCinemasForMapCamera(statusCompare: String, hasAcceptedLocation: Boolean): List<Cinema> {
        return when (statusCompare) {
            "status_favorite" -> mViewModel.getAllFavoriteCinemas()
            "status_compares" -> mViewModel.getListIdCompareSelected()
                .split(",")
                .mapNotNull { mViewModel.getCinemaById(it) }
            "status_around_me" -> {
                if (hasAcceptedLocation) mViewModel.getCinemasListBySwitchState(6)
                else mViewModel.allCinemasListSortedByName
            }
            "NO_PERMISSION" -> mViewModel.allCinemasListSortedByName
            // Nom local choisi depuis une suggestion de recherche.
            else -> mViewModel.allCinemasListSortedByName
                .filter { it.name.equals(statusCompare, ignoreCase = true) }
                .let { listOfNotNull(it.firstOrNull()) }
        }
    }


    /** Distance texte du cinéma par rapport à la position de référence du mode courant. */
    private fun resolveDistanceLabel(pinCinema: Cinema): String {
        // Cinemas without a main theatre position get an empty label.
        val gps = pinCinema.mainTheater?.gpsPosition ?: return ""
        val pinLatLng = LatLng(gps.x, gps.y)

        val statusCompare = mViewModel.getCinemaCompareStatus()
        // Picks the reference point by status. Around me uses GPS, then stored coordinates, then
        // the manual location; a suggestion name uses that cinema's position; the other statuses
        // have no reference.
        val referenceLatLng = when (statusCompare) {
            "status_around_me" -> {
                latestGpsLatLng ?: run {
                    val latitude = mViewModel.getCurrentLocationLatitude().toDouble()
                    val longitude = mViewModel.getCurrentLocationLongitude().toDouble()
                    // If either stored coordinate is 0.0, the manual location is used instead.
                    if (latitude == 0.0 || longitude == 0.0) {
                        mViewModel.locationLatLang
                    } else {
                        LatLng(latitude, longitude)
                    }
                }
            }
            // Suggestion : distance par rapport au premier cinéma résolu pour cette suggestion (centre approximatif).
            else -> if (statusCompare.isBlank() || statusCompare == "status_favorite" || statusCompare == "NO_PERMISSION" || statusCompare == "status_compares") {
                // Blank, favourite, no-permission and compare statuses have no reference point, so
                // the label stays empty.
                null
            } else {
                // Searches the unsorted full list. If no cinema matches the name or it has no
                // position, the label is empty.
                mViewModel.allCinemasList
                    .firstOrNull { it.name.equals(statusCompare, ignoreCase = true) }
                    ?.mainTheater?.gpsPosition
                    ?.let { LatLng(it.x, it.y) }
            }
        } ?: return ""

        val results = FloatArray(1)
        // distanceBetween writes the distance in metres into results[0].
        Location.distanceBetween(referenceLatLng.latitude, referenceLatLng.longitude, pinLatLng.latitude, pinLatLng.longitude, results)
        return formatDistance(results[0])
    }

    /**
     * From 1000 m upward, the distance shows in km with two decimals; below that, whole metres
     * truncated. For example, 1534 gives "1.53 km" (the separator follows the default locale) and
     * 999.9 gives "999 m".
     */
    private fun formatDistance(distanceMeters: Float): String {
        return if (distanceMeters >= 1000f) {
            String.format("%.2f km", distanceMeters / 1000f)
        } else {
            "${distanceMeters.toInt()} m"
        }
    }

    /**
     * Fills the initial date window and wires the tab listener, the filter button and the "more
     * cinemas" button. Tabs and the adapter come later from refreshViewPager.
     */
    private fun initViewPager() {
        val sharedDate = ConnectionBaseFragment.sharedDatePicker
        // A shared date from another screen becomes the selected date. The window is re-anchored
        // on it when it falls outside [dateToCalendar, dateToCalendar + 14 days); for example, a
        // window starting on day D and a shared date of D+20 makes D+20 the new start.
        if (sharedDate > 0L) {
            datePicker = sharedDate
            // Recaler le calendrier si la date partagée sort de la fenêtre de 14 jours.
            if (datePicker < dateToCalendar || datePicker >= dateToCalendar + 1209600000L) dateToCalendar = datePicker
        }
        // Without an anchor, the window starts at the current time.
        val currentDate = if (dateToCalendar > 0) dateToCalendar else System.currentTimeMillis()

        dates.clear()
        // Builds 14 timestamps one day apart starting at currentDate, keeping its time of day: T,
        // T+86400000, ..., T+13 days.
        dates.addAll(
            (0..13).map { it.days.inWholeMilliseconds + currentDate }
        )
        // Gérer l'événement lors du changement d'onglet
        tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { updateTabColor(it, false) }
            }

            // A user tab change updates the fragment's date, the shared static and the default
            // preferences entry, then highlights the tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                datePicker = dates[tab.position]
                ConnectionBaseFragment.sharedDatePicker = datePicker

                // sauvegarder la date sélectionnée dans SharedPreferences
                val prefs = PreferenceManager.getDefaultSharedPreferences( currentContext)
                prefs.edit {
                    putLong("date_picker_pref", datePicker)
                }

                tab.customView?.let { updateTabColor(it, true) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        // Added once here. refreshViewPager removes and re-adds it around the mediator rebuild so
        // programmatic selection does not trigger it.
        binding.calendarCommonView.tablayoutCalendarDay.addOnTabSelectedListener(tabListener!!)
        // filtrer events
        binding.calendarCommonView.filterCalendarButton.setOnClickListener {
            // Opens the filter sheet for the currently selected date.
            handleClickFilter(Date(datePicker))
        }
        // Each tap asks for 2 more cinemas. Already loaded days are reloaded in place, without
        // rebuilding the adapter or tabs.
        binding.buttonMoreCinemas.setOnClickListener {
            defaultCinemasNumber+=2
            val cinemaList=mViewModel.getCinemasListBySwitchState(defaultCinemasNumber)
            val viewModel = adapter.cinemasViewModel
            // Only a longer list triggers a reload. When the view model has no more cinemas, the
            // tap changes only the count.
            if (cinemaList.size > adapter.cinemasList.size) {
                adapter.cinemasList = cinemaList
                // The per-day cache is emptied, so only days that finish reloading are cached
                // again.
                adapter.cinemasByDay.clear()
                // Recharger chaque jour déjà affiché avec la liste élargie.
                for ((position, holder) in adapter.dayHolders) {
                    val date = Date(adapter.dates[position])
                    // Each bound day shows its skeleton while reloading. On error only the
                    // skeleton is hidden.
                    holder.skeletonMyCinemas.visibility = View.VISIBLE
                    holder.recyclerView.visibility = View.GONE
                    // Loads on the scheduler's background thread and delivers on main, then stores
                    // the day's result and rebinds its holder.
                    val disposable = adapter.loadCinemaShowTimes(date).performOnBackOutOnMain(viewModel.schedulerProvider)
                        .subscribe({ cinemasOfDay ->
                            adapter.cinemasByDay[position] = cinemasOfDay
                            adapter.bindDay(holder, position, date, cinemasOfDay)
                        }, {
                            holder.skeletonMyCinemas.visibility = View.GONE
                        })
                    // Goes into the view model's composite, so it is disposed with the other bus
                    // subscriptions.
                    viewModel.compositeDisposable.add(disposable)
                }
            }
            cinemaList.size
        }

    }
    /**
     * Runs updateNoGeolocView in the view lifecycle scope, so it is cancelled when the view is
     * destroyed.
     */
    internal fun initViewPermission() {
        viewLifecycleOwner.lifecycleScope.launch {
            updateNoGeolocView()
        }
    }
    // Open cinema search
    private fun openSearchCinema() {
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("cinemas_search_screen")
        // The marquage call casts to MarquageEventLogicImpl and would throw for any other
        // implementation.
        CinemaSearchFragment.newInstance("cinemas").show(parentFragmentManager, CinemaSearchFragment.TAG)
    }

    private fun handleClickFilter(date: Date) {
        // The sheet opens only when CommonUtils.isClickAllowed(1) permits it.
        if(CommonUtils.isClickAllowed(1)){
            // Page 3 is the same page value the SetFilterEvent handler below accepts.
            openBottomSheetFilter(date, null, null, 3, filterSeanceObj)
        }
    }

    // RxBus Events Handler
    private fun handleRxBusEvents() {
        // Every subscription goes into the view model's composite, which
        // registerViewModelForAutoClear in onViewCreated ties to clearing.
        val compositeDisposable = mViewModel.compositeDisposable
        // Sets the selected date, the window anchor and the shared date to the same value. The
        // refresh then starts the window on that day and selects tab 0.
        val calendarDateChangeDisposable = RxBus.listen(OnCalendarDateChange::class.java).subscribe({ evt ->
            datePicker = evt.date.time
            dateToCalendar = evt.date.time
            ConnectionBaseFragment.sharedDatePicker = evt.date.time
            refreshViewPager()
        }, { error ->
            AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusEvents : " + "OnCalendarDateChange error: ${error.message}")
        })
        // Only this subscription moves through the scheduler provider before refreshing.
        val changeLanguageDisposable = RxBus.listen(OnChangeLanguage::class.java).performOnBackOutOnMain(mViewModel.schedulerProvider)
            .subscribe({
                refreshViewPager()
            }, { error ->
                AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusEvents : " + "OnChangeLanguage error: ${error.message}")
            })
        // Refreshes favourites, re-applies the suggestion status and location, then rebuilds the
        // pager once that coroutine completes.
        val getLocationDisposable = RxBus.listen(OnGetLocationEvent::class.java).subscribe({
            mViewModel.getFavoriteCinemas()
            applyLocationFromSuggestion {
                refreshViewPager()
            }
        }, { error ->
            AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusEvents : " + "OnGetLocationEvent error: ${error.message}")
        })

        // The changed item is notified in every day's seance adapter at the same position, then a
        // success toast is shown.
        val getFavoriteCinemasDisposable = RxBus.listen(OnGetFavoriteCinemasEvent::class.java).subscribe({ evt ->
            val position = evt.position
            for (seanceAdapter in adapter.seanceAdapters.values) {
                seanceAdapter.notifyItemChanged(position)
            }
            // "delete" selects the removal message; any other event value selects the add message.
            val messageRes = if (evt.event == "delete") R.string.favorite_cinema_remove_favorite_success
                             else R.string.favorite_cinema_add_favorite_success
            val title = currentContext.getString(R.string.favorite_cinema)
            // The message is formatted with an empty string as its single argument.
            val goodMessage = currentContext.getString(messageRes, "")
            ToastUtils.showToastCustomizeLayoutSuccess(title, goodMessage, layoutInflater, currentContext, binding.root as ViewGroup)
        }, { error ->
            AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusEvents : " + "OnGetFavoriteCinemasEvent error: ${error.message}")
        })

        // Deleting uses the fixed removal-failure text. Otherwise the event's message is used when
        // non-empty, else the add-failure text.
        val favoriteCinemasErrorDisposable = RxBus.listen(OnFavoriteCinemasError::class.java).subscribe({ evt ->
             val errorMessage = if(evt.action == "delete") currentContext.getString(R.string.favorite_cinema_remove_favorite_fail) else
                                       if (evt.message != "")evt.message else currentContext.getString(R.string.favorite_cinema_add_favorite_fail)
            val title = currentContext.getString(R.string.favorite_cinema)
            ToastUtils.showToastCustomizeLayoutFail(title, errorMessage!!, layoutInflater, currentContext, binding.root as ViewGroup)
            // Update UI
            val position = evt.position
            for (seanceAdapter in adapter.seanceAdapters.values) {
                seanceAdapter.notifyItemChanged(position)
            }
        }, { error ->
            AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusEvents : " + "OnGetLocationEvent error: ${error.message}")
        })

        // Switches to compare mode, re-checks the no-geolocation view and rebuilds the pager with
        // the compared cinemas.
        val comparesCinemasDisposable = RxBus.listen(OnComparesCinemas::class.java).subscribe({
            mViewModel.setCinemaCompareStatus("status_compares")
            initViewPermission()
            // Update
            refreshViewPager()
        }, { error ->
            AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusEvents : " + "OnGetLocationEvent error: ${error.message}")
        })

        // Only page 3 events are handled. They update the badge, chips and stored filter, then
        // rebind every day already loaded, without reloading data.
        val setFilterDisposable = RxBus.listen(SetFilterEvent::class.java).subscribe({ evt ->
            if (evt.page == 3) {
                setFilterSeanceObject(evt.filterSeanceObject)
                filterSeanceObj = evt.filterSeanceObject
                // Filter flow
                val filterSeanceObject = evt.filterSeanceObject
                adapter.filterSeanceObject = filterSeanceObject
                // In suggestion mode the compare status holds a cinema name. With sorting by name
                // or time active and that cinema in the list, each day keeps only pairs whose
                // cinema name matches exactly.
                val cinemaCompareStatus = adapter.cinemasViewModel.getCinemaCompareStatus()
                // Tri actif et cinéma sélectionné présent : ne garder que ce cinéma.
                val onlySelectedCinema = (filterSeanceObject.sortByName || filterSeanceObject.sortByTime) &&
                    adapter.cinemasList.any { it.name == cinemaCompareStatus }
                for ((position, cinemasOfDay) in adapter.cinemasByDay) {
                    // Days that have cached data but no bound holder are skipped.
                    val holder = adapter.dayHolders[position] ?: continue
                    val shownCinemas = if (onlySelectedCinema) {
                        cinemasOfDay.filter { it.first.name == cinemaCompareStatus }
                    } else {
                        cinemasOfDay
                    }
                    // Rebinds with the day's own date taken from the adapter's dates.
                    adapter.bindDay(holder, position, Date(adapter.dates[position]), shownCinemas)
                }
                // Get current position
                val fPosition=binding.calendarCommonView.tablayoutCalendarDay.selectedTabPosition
                // Re update UI
                binding.calendarCommonView.tablayoutCalendarDay.getTabAt(fPosition)?.select()
            }
        }, { error ->
            AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusEvents : " + "SetFilterEvent error: ${error.message}")
        })
        // Refreshes favourites and the no-geolocation view, then rebuilds the pager from a
        // coroutine in the view lifecycle scope.
        val favorisCinemasDisposable = RxBus.listen(OnFavorisCinemas::class.java).subscribe({
                mViewModel.getFavoriteCinemas()
                initViewPermission()
                viewLifecycleOwner.lifecycleScope.launch {
                    refreshViewPager()
                }
        }, { error ->
            AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusEvents : " + "SetFilterEvent error: ${error.message}")
        })
        // Only a non-null account reloads favourites and rebuilds; a null account is ignored.
        val userAccountDisposable = RxBus.listen(OnUserAccountFetched::class.java).subscribe({ evt ->
            if(evt.userAccount != null){
                AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusCinemasEvents : user connected")
                mViewModel.getFavoriteCinemas()
                viewLifecycleOwner.lifecycleScope.launch {
                    refreshViewPager()
                }
            }
        }, { error ->
            AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusEvents : " + "OnUserAccountFetched error: ${error.message}")
        })
        val updateFavoriteCinemasDisposable = RxBus.listen(OnUpdateFavoriteCinemas::class.java).subscribe({
        }, { error ->
            AppLogger.logger?.log(LogLevel.DEBUG, "handleRxBusEvents : " + "SetFilterEvent error: ${error.message}")
        })

        // Ten subscriptions, all disposed together with the view model's composite.
        compositeDisposable.addAll(
            calendarDateChangeDisposable,
            changeLanguageDisposable,
            getLocationDisposable,
            getFavoriteCinemasDisposable,
            favoriteCinemasErrorDisposable,
            comparesCinemasDisposable,
            setFilterDisposable,
            favorisCinemasDisposable,
            userAccountDisposable,
            updateFavoriteCinemasDisposable
        )
    }

    /**
     * Compare mode is passed as a flag, and the list is copied into a new ArrayList. The trailing
     * lambda resets filters for the selected date, or for now when no date is set.
     */
    private fun createAdapter(resultListCinemas: List<Cinema>): CinemasPagerAdapter =
        CinemasPagerAdapter(
            currentContext,
            mViewModel.getCinemaCompareStatus() == "status_compares",
            mViewModel,
            sessionListener,
            filterSeanceObj,
            parentFragmentManager,
            dates,
            ArrayList(resultListCinemas),
        ) {
            // Réinitialiser les filtres pour la date courante.
            val date = if (datePicker > 0L) datePicker else System.currentTimeMillis()
            // Replaces the stored filter first, so the event published next and any later adapter
            // both see an empty filter.
            filterSeanceObj = FilterSeanceObject()
            RxBus.publisher.onNext(SetFilterEvent(FilterSeanceObject(), Date(date), 3))
        }


    /**
     * Selected tabs get the white background, white text and bold; unselected tabs get the dark
     * background and the main text colour.
     */
    fun updateTabColor(tabView: View, isSelected: Boolean) {
        val tabBinding = TabitemDayCalendarBinding.bind(tabView)

        val background = if (isSelected) currentContext.getDrawable(R.drawable.background_rounded_white)
        else currentContext.getDrawable(R.drawable.background_rounded_dark)

        val textColor = if (isSelected) currentContext.getColor(R.color.white) else currentContext.getColor(
            R.color.bggg_main
        )

        tabBinding.run {
            tabLayoutDay.background = background
            textviewDateCalendar.setTextColor(textColor)
            textviewDateCalendar.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }

    }

    /**
     * Rebuilds everything for the current status and date: window, map camera, location label,
     * adapter, tab mediator and selected tab. Callers do not need to clear anything first.
     */
    internal fun refreshViewPager() {
        val sharedDate = ConnectionBaseFragment.sharedDatePicker
        if (sharedDate > 0L) {
            datePicker = sharedDate
            // Recaler le calendrier si la date partagée sort de la fenêtre de 14 jours.
            if (datePicker < dateToCalendar || datePicker >= dateToCalendar + 1209600000L) dateToCalendar = datePicker
        }
        val currentDate = if (dateToCalendar > 0) dateToCalendar else System.currentTimeMillis()

        dates.clear()
        dates.addAll(
            (0..13).map { it.days.inWholeMilliseconds + currentDate }
        )
        // The selected tab is the day offset rounded and clamped to 0..13. For example, a window
        // starting at T with datePicker at T+3 days 2 h gives 3.08, which rounds to 3; a date
        // before T clamps to 0.
        val pos = if (datePicker > 0) {
            Math.round((datePicker - currentDate).toDouble() / 86400000L).toInt().coerceIn(0, 13)
        } else {
            0
        }

        // Runs before the adapter is built; it also redraws the markers for the current status.
        moveMapCameraToCurrentContext()
        setupStoreLocatorValue(binding.textCinemaLocation, REQUEST_CODE_FAVORITE_CONNECTION_CINEMAS_LIST, "param_from_cinemas")
        // Resolved again here for the adapter; this also updates the empty-favourites views.
        val list = resolveCinemasList()
        val cinemaState = mViewModel.getCinemaCompareStatus()
        // True for every status except "NO_PERMISSION". The more button shows only with at least 6
        // cinemas outside that status.
        val isNoPermission = cinemaState != "NO_PERMISSION"
        binding.moreCinemaView.visibility = if(list.size<6 || !isNoPermission) View.GONE  else View.VISIBLE
        adapter = createAdapter(list)
        binding.listCinemas.adapter = adapter
        // Swiping is disabled, so days change only through the tabs.
        binding.listCinemas.isUserInputEnabled = false

        val layoutTabs = binding.calendarCommonView.tablayoutCalendarDay
        val itemTabView = ItemTabViewUtils()

        // The listener is off while the mediator attaches and tabs are selected programmatically,
        // so those selections do not write preferences.
        tabListener?.let { layoutTabs.removeOnTabSelectedListener(it) }
        tabMediator?.detach()
        // Each position gets a newly inflated custom tab view built from its date, with datePicker
        // passed for highlighting.
        tabMediator = TabLayoutMediator(layoutTabs, binding.listCinemas) { tab, position ->
            val tabBinding = TabitemDayCalendarBinding.inflate(LayoutInflater.from(currentContext), null, false)
            tab.customView = itemTabView.createTabView(
                currentContext,
                dates[position],
                position,
                tabBinding,
                datePicker
            )
        }.apply { attach() }
        // Jumps without animation, so the pager does not scroll through the intermediate days.
        binding.listCinemas.setCurrentItem(pos, false)
        layoutTabs.selectTab(layoutTabs.getTabAt(pos), true)

        // Snaps the selected date to the tab's timestamp, taking the window start's time of day.
        datePicker = dates[pos]
        ConnectionBaseFragment.sharedDatePicker = datePicker

        // Highlighted by hand because the listener was detached during the selection.
        layoutTabs.getTabAt(pos)?.customView?.let { updateTabColor(it, true) }
        tabListener?.let { layoutTabs.addOnTabSelectedListener(it) }

        // The previous tab job is cancelled before launching one for the new list.
        tabEnableJob?.cancel()
        tabEnableJob = viewLifecycleOwner.lifecycleScope.launch {
            refreshViewPagerTabs(list, itemTabView)
        }

        val scrollView = binding.calendarCommonView.calendarScrollview
        // Deferred with post so tab widths are measured before centring; position 0 simply resets
        // the scroll.
        if (pos > 0) {
            layoutTabs.post { scrollToTab(layoutTabs, pos, scrollView) }
        } else {
            scrollView.scrollTo(0, 0)
        }
    }



    /**
     * Centres tab index in the scroll view, assuming the TabLayout's first child holds the tabs.
     * For example, a 1000 px view and a 200 px tab at left 1500 give offset 400 and scrollX 1100;
     * negative values clamp to 0.
     */
    private fun scrollToTab(tabLayout: TabLayout, index: Int, scrollView: HorizontalScrollView) {
        val tabStrip = tabLayout.getChildAt(0) as? ViewGroup ?: return
        val tabView = tabStrip.getChildAt(index) ?: return

        val offset = (scrollView.width - tabView.width) / 2
        val scrollX = tabView.left - offset
        scrollView.smoothScrollTo(if (scrollX < 0) 0 else scrollX, 0)
    }

    /**
     * Bascule la carte en plein écran (ou la referme) et envoie le marquage associé.
     */
    private fun toggleExpandMap() {
        // Closing shows the calendar again. Opening reframes the camera first, using context
        // framing when geolocated and all cinemas otherwise.
        if (isExpandedMap) {
            isExpandedMap = false
            binding.appBarMapMapFragment.visibility = View.GONE
            binding.calendarCommonView.tablayoutCalendar.visibility = View.VISIBLE
            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("cinemas_screen")
        } else {
            if(!mViewModel.isNotGeolocated()) {
                this.moveMapCameraToCurrentContext()
            } else {
                moveToCountryBoundsOrFallback()
            }
            isExpandedMap = true
            binding.appBarMapMapFragment.visibility = View.VISIBLE
            binding.calendarCommonView.tablayoutCalendar.visibility = View.GONE
            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("cinemas_screen_map_fullscreen")
        }
        // The same map event is sent on both opening and closing.
        val marquageParams = MarquageParams(
            eventCategory = "catalog::cinema_map",
            bloc_name = "cinema_map",
            event_name = "cinema_map",
            eventAction = "cinema_map",
            options = "cinemas"
        )

        (mViewModel.getMarquageEventLogic() as MarquageEventLogicImpl).sendEventAsync(
            marquageParams,
            currentContext,
            "cinema_map",
        )
    }

    private fun setupView() {
        binding.buttonCinemasAction.setOnClickListener {
            // Switches to around me and rebuilds; this button is visible only in empty favourite
            // mode.
            mViewModel.setCinemaCompareStatus("status_around_me")
            refreshViewPager()
        }
        binding.textCinemaLocation.setOnClickListener {
            openSearchCinema()
        }
        binding.buttonCinemasExpandMap.setOnClickListener {
            toggleExpandMap()
        }

    }
    /**
     * Updates the badge count, hidden at 0, and the Compose chip row from the filter. Removing a
     * chip updates the badge and republishes the filter for page 3.
     */
    private fun setFilterSeanceObject(filterSeanceObject: FilterSeanceObject) {
        binding.calendarCommonView.filterNumberTextView.visibility =
            if (filterSeanceObject.nbFilter==0) View.GONE else View.VISIBLE
        ("${filterSeanceObject.nbFilter}").also {
            binding.calendarCommonView.filterNumberTextView.text = it
        }

        // These four labels are passed both to updateFilters and to removeFilter, so both see the
        // same labels in the same order.
        val listFilter = listOf(
            getString(R.string.label_filter_filter_2h_hours),
            getString(R.string.label_filter_before_noon_filter),
            getString(R.string.label_filter_afternoon_filter),
            getString(R.string.label_filter_evening_filter)
        )
        mViewModel.updateFilters(filterSeanceObject, listFilter)
        // Looked up through view, so nothing is rendered when the view is gone.
        view?.findViewById<ComposeView>(R.id.filter_compose_view)?.setContent {
            MaterialTheme {
                SelectedFiltersRow(mViewModel.filters) { filterToRemove: Filter ->
                    if (mViewModel.removeFilter(filterToRemove)) {
                        filterSeanceObject.removeFilter(filterToRemove, listFilter)
                        val filterNumberTextView = binding.calendarCommonView.filterNumberTextView
                        filterNumberTextView.visibility = if (filterSeanceObject.nbFilter == 0) View.GONE else View.VISIBLE
                        filterNumberTextView.text = filterSeanceObject.nbFilter.toString()
                        val date = if (datePicker > 0L) datePicker else System.currentTimeMillis()
                        RxBus.publisher.onNext(SetFilterEvent(filterSeanceObj, Date(date), 3))
                    }
                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Branches on whether resultCode equals RESULT_OK; any other result does nothing.
        when (Activity.RESULT_OK) {
            resultCode -> {
                when (requestCode) {
                    REQUEST_CODE_FAVORITE_CONNECTION_CINEMAS_LIST -> {
                        // After a successful login, closes the connection dialog if one is open,
                        // then waits 1400 ms before refreshing the geolocation view and the pager.
                        val dialog  = connectionDialogFragment
                        if (dialog  !=null)dialog .dismiss()
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(1400)
                            initViewPermission()
                            refreshViewPager()
                        }
                    }
                }
                // Requests 2001 or 20001 carry the chosen date in "date_picker". A missing extra
                // gives 0, so the refresh falls back to a window starting now with tab 0 selected.
                if ((requestCode == 2001 || requestCode == 20001) && data != null) {
                    val selectedDate = data.getLongExtra("date_picker", 0L)
                    datePicker = selectedDate
                    dateToCalendar = selectedDate
                    ConnectionBaseFragment.sharedDatePicker = selectedDate
                    refreshViewPager()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Stops the tab job and detaches the listener while the binding is still valid, before
        // super tears the view down.
        tabEnableJob?.cancel()
        tabListener?.let { binding.calendarCommonView.tablayoutCalendarDay.removeOnTabSelectedListener(it) }
        tabListener = null
        // Cleared so that draws before the next map callback return early and no old controller is
        // used.
        mapReady = false
        mapController = null
        super.onDestroyView()
    }

    /**
     * On becoming visible again, rebuilds only if another screen changed the shared date.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && ConnectionBaseFragment.sharedDatePicker > 0L && ConnectionBaseFragment.sharedDatePicker != datePicker) {
            refreshViewPager()
        }
    }

    companion object  {
        const val REQUEST_CODE_FAVORITE_CONNECTION_CINEMAS_LIST=2307

        /**
         * Zoom levels: around-me position, whole country, and a single cinema or city.
         */
        const val AROUND_ME_ZOOM = 13f
        const val ZOOM_COUNTRY = 6f
        const val DEFAULT_ZOOM = 12f
    }

    /**
     * Each resume re-applies the suggestion or location, then refreshes favourites, the
     * geolocation view and the pager.
     */
    override fun onResume() {
        super.onResume()
        applyLocationFromSuggestion {
            mViewModel.getFavoriteCinemas()
            initViewPermission()
            refreshViewPager()
        }
    }
    /**
     * Sets the compare status from the suggestion state, then refreshes GPS and the manual
     * location in a view-scoped coroutine. afterApply runs only after both.
     */
    private fun applyLocationFromSuggestion(afterApply: suspend () -> Unit){
        val typeId = mViewModel.infoSuggestionType
        val title = mViewModel.infoSuggestionTitle
        val subTitle = mViewModel.infoSuggestionSubtitle
        val placeId = mViewModel.infoPlaceId

        when{
            // typeId -1 means around me. Otherwise a non-empty title becomes the status itself,
            // which is the suggestion-name case, and anything else becomes "NO_PERMISSION".
            typeId == -1 -> mViewModel.setCinemaCompareStatus("status_around_me")
            title.isNotEmpty() -> mViewModel.setCinemaCompareStatus(title)
            else -> {mViewModel.setCinemaCompareStatus("NO_PERMISSION")}
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The context is read once at the start, so the manual-location step is skipped if the
            // fragment is detached at that moment.
            val context= getContext()
            // Actualiser la position GPS en lien avec la géolocalisation
            mainActivity?.fetchCurrentLocation()?.let {
                mViewModel.setCurrentLatitude(it.latitude.toFloat())
                mViewModel.setCurrentLongitude(it.longitude.toFloat())
                latestGpsLatLng = LatLng(it.latitude, it.longitude)
            }
            context?.let {
                mViewModel.setLocationManually(
                    typeId,
                    title,
                    subTitle,
                    it,
                    placeId
                )
            }
            // Runs in the same coroutine after both location steps, so callers see up-to-date
            // coordinates.
            afterApply()
        }
    }

    // Position GPS courante remontée par MainActivity -> distances et fond de carte.
    internal var latestGpsLatLng: LatLng? = null
}
