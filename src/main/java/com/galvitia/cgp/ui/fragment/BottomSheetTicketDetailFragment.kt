/*
 * Shows one booked ticket in a bottom sheet and drives every action offered on it. The ticket id
 * comes from the arguments, onViewCreated loads the ticket through the view model from an offline
 * or online source chosen by FeatureGate, and a successful load fills the film, session, seat,
 * cinema, options and map views and wires the click handlers; a failed load shows a toast and
 * closes the sheet. The handlers hand off to other apps through intents (calendar insert, share
 * chooser, maps, the Google Pay save link) or open other sheets, and most of them also send a
 * tracking event through the view model's marking logic. The calendar path keeps the ticket in
 * pendingTicket across two runtime permission requests. The Google Pay path uses isObserved so
 * that only one LiveData observer is attached while a request runs.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.ToastUtils

import ui.slides.FeatureGate

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.MultiTypeAdapter
import app.util2.AppUtils
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.logic.CPGLanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Theater
import com.galvitia.cgp.data.model.db.getAuto
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.displaySeat
import com.galvitia.cgp.data.model.db.tunnel.getAddressTicket
import com.galvitia.cgp.data.model.db.tunnel.getAddressTicketWithLineBreak
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.databinding.BottomSheetTicketDetailFragmentBinding
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.TicketDetailViewModel
import app.ui.adapter.PicassoSingleton
import app.util2.formatDashedDate
import app.util2.formatDate
import com.galvitia.cgp.data.model.db.GooglePayTicketJWT
import io.realm.Realm
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.cytenix.Pathe2.R

/**
 * Implements DeleteTicket so the cancel sheet opened from here can call onDelete, which dismisses
 * this sheet.
 */
class BottomSheetTicketDetailFragment : BaseBottomSheetDialogFragment<BottomSheetTicketDetailFragmentBinding>(BottomSheetTicketDetailFragmentBinding::inflate),
    BottomSheetCancelTicketFragment.DeleteTicket {

    companion object {
        const val TAG_TICKET_DETAIL_FRAGMENT = "ticketDetailFragment"
        /**
         * Argument key for the id given to newInstance; onViewCreated reads it into cmdId, which
         * keys the load, while the loaded ticket's own ticketId is what the Google Pay request
         * later sends.
         */
        const val PARAM_TICKET            = "param-ticket"
        /**
         * newInstance always sets this to true, and onViewCreated reads it into callWs.
         */
        const val PARAM_CALL_WS           = "param-call-ws"
        /**
         * Used twice in getIdCalendarFromTicketId: as the index where the dash search starts and
         * as the maximum length of the returned id.
         */
        const val MAX_LENGTH_CALENDAR_ID  = 6

        /** The route click of a ticket (DispatchClickListener kind 0). */
        @JvmStatic
        fun onRouteClick(fragment: BottomSheetTicketDetailFragment, theater: Theater, ticket: Ticket, view: View?) {
            // Static entry point that requires a non-null theater, so the GPS directions URL is
            // always chosen; it shares the tracking key and map intent of the in-sheet route
            // button but not that button's extra itinerary event.
            fragment.handleRouteAction(theater, ticket)
        }

        /** The practical-info click of a ticket's cinema (DispatchClickListener kind 1). */
        @JvmStatic
        fun onPracticalInfoClick(cinema: Cinema, fragment: BottomSheetTicketDetailFragment, cinemaId: String, view: View?) {
            // Only cinemaId builds the info sheet; the cinema argument is not read, and the sheet
            // goes on the fragment's parent manager.
            CinemaInfoFragment.newInstance(cinemaId).show(fragment.parentFragmentManager, CinemaInfoFragment.TAG)
        }

        /**
         * The bundle survives fragment recreation, so onViewCreated can read the id again after a
         * configuration change.
         */
        fun newInstance(ticketId: String): BottomSheetTicketDetailFragment =
            BottomSheetTicketDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TICKET, ticketId)
                    putBoolean(PARAM_CALL_WS, true)
                }
            }
    }

    // ── ViewModel ────────────────────────────────────────────────────────────
    private val ticketDetailViewModel: TicketDetailViewModel by lazy {
        // Built lazily with the base class's factory and scoped to this fragment; first access
        // happens during onViewCreated.
        ViewModelProvider(this, factory)[TicketDetailViewModel::class.java]
    }

    // ── État interne ─────────────────────────────────────────────────────────
    private var cmdId         = ""
    /**
     * Empty until displayDetailsTicket runs, which is also when the Google Pay button gets its
     * listener.
     */
    private var ticketId      = ""
    private var callWs        = false
    /**
     * True while a Google Pay LiveData observer is attached, so repeated taps do not stack
     * observers.
     */
    private var isObserved    = false
    /**
     * Keeps the screen tracking in displaySuccessTicket to one send per fragment instance, even if
     * the ticket stream emits again.
     */
    private var isSend        = false
    /**
     * Ticket being added to the calendar, stored before any permission request so the result
     * callbacks can resume with it.
     */
    private lateinit var pendingTicket: Ticket

    // ── Launchers ────────────────────────────────────────────────────────────
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

    }

    /**
     * Launchers are field initialisers because the Activity Result API requires registration
     * before the fragment is created; a granted read re-enters getDataFromCalendarTable so the
     * write permission is checked next.
     */
    private val readCalendarPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onReadCalendarPermissionResult(isGranted) }

    /**
     * Reached only after read was granted, so a granted write goes straight to the duplicate
     * check.
     */
    private val writeCalendarPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onWriteCalendarPermissionResult(isGranted) }

    // ─────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves cmdId empty.
        arguments?.let {
            cmdId   = it.getString(PARAM_TICKET, "")
            callWs  = it.getBoolean(PARAM_CALL_WS, false)
        }

        // Without an id nothing is loaded, and the skeleton placeholder stays on screen with the
        // content hidden.
        if (cmdId.isEmpty()) {
            binding.skeletonTicket.root.visibility = View.VISIBLE
            binding.constraintLayoutTicket.visibility = View.INVISIBLE
        } else {
            loadDataOfTickets()
        }
        // This marking is posted on every view creation, whether or not a ticket loads, unlike the
        // one-off marking in displaySuccessTicket.
        sendMarking()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Chargement des données
    // ─────────────────────────────────────────────────────────────────────────
    private fun loadDataOfTickets() {
        // The skeleton stays until displayDetailsTicket swaps it for the content or
        // displayErrorTicket closes the sheet.
        binding.skeletonTicket.root.visibility = View.VISIBLE
        binding.constraintLayoutTicket.visibility = View.INVISIBLE

        // Both sources are keyed by cmdId; the choice between them is made once per load.
        val observable = if (!FeatureGate.isOnline(currentContext)) {
            ticketDetailViewModel.getTicketDataOff(cmdId)
        } else {
            ticketDetailViewModel.getTicketData(cmdId)
        }

        // Threading goes through performOnBackOutOnMain with the view model's scheduler provider;
        // both callbacks touch views, so results must reach them on the main thread.
        val subscription = observable.performOnBackOutOnMain(ticketDetailViewModel.schedulerProvider)
            .subscribe(
                { ticket -> displaySuccessTicket(ticket) },
                { throwable -> displayErrorTicket(throwable) }
            )
        // The subscription lives in the view model's composite, so its disposal follows that
        // container rather than this fragment's view.
        ticketDetailViewModel.compositeDisposable.add(subscription)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Affichage
    // ─────────────────────────────────────────────────────────────────────────
    private fun displaySuccessTicket(ticket: Ticket) {
        // Views are filled on every emission, while the tracking below runs at most once.
        displayDetailsTicket(ticket)

        if (!isSend) {
            sendMarquage()
            sendTrackingScreenViewToFirebase(ticket)
            isSend = true
        }
    }

    private fun displayDetailsTicket(ticket: Ticket) {
        // Kept for the Google Pay request in getTicketPayJWT.
        ticketId = ticket.ticketId
        with(binding) {
            textviewFilmNameTicketdetail.text = ticket.movieName
            skeletonTicket.root.visibility = View.GONE
            constraintLayoutTicket.visibility = View.VISIBLE

            configureFilmDetails(ticket)
            configureUserInteractions(ticket)
            configureReservationAndCinemaDetails(ticket)
            configureTicketOptionsAndMapImage(ticket)
        }
    }

    private fun displayErrorTicket(throwable: Throwable) {
        AppLogger.logger?.error("$tag : getTicketSync error")
        FeatureGate.logError("getTicketData", throwable)
        Toast.makeText(currentContext, "Ticket indisponible", Toast.LENGTH_LONG)
            .show()
        // dismissAllowingStateLoss lets the sheet close even when the error arrives after the host
        // saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun configureFilmDetails(ticket: Ticket) {
        // Duration and expected end are written only when movieDuration is present; otherwise
        // those views keep their layout text.
        ticket.movieDuration?.let { duration ->
            binding.textViewDurationBottomsheetticketdetail.text = formatMovieDuration(duration.toInt())
            binding.textViewExpectedendBottomsheetticketdetail.text = formatEndShowingTime(ticket.endShowingDateWithTimezone)
        }

        // Date de la séance formatée à l'heure d'Amsterdam dans la langue de l'application
        val atLabel = currentContext.getString(R.string.eticket_a)
        val locale = Locale(AppBaseActivity.currentLanguage)
        val zoneId = ZoneId.of("Europe/Amsterdam")
        // The session start is rendered in the Europe/Amsterdam zone whatever the device zone, in
        // the app language. The pattern quotes the 'at' label as literal text between the long
        // day-month part and the HH:mm time, and the result is lowercased before it fills
        // ticket_rdv_date.
        val formattedDate = ticket.startShowingDateWithTimezone.toInstant().atZone(zoneId)
            .format(DateTimeFormatter.ofPattern("EEEE dd MMMM' $atLabel 'HH:mm", locale))
        val seanceLabel = currentContext.getString(R.string.ticket_rdv_date, formattedDate.lowercase(locale))
        val seanceLocation = currentContext.getString(
            R.string.ticket_presentez_vous,
            ticket.cinemaName, ticket.auditoriumNumber
        )
        val textSieges: Pair<String, String> = getTextSieges(ticket)
        val seatsMessage = textSieges.first + " " + textSieges.second
        // The date, location and seat sentences are joined with spaces and passed through
        // Html.fromHtml, so markup in these string resources is rendered rather than shown as
        // text.
        val textFinal = "$seanceLabel $seanceLocation $seatsMessage"

        binding.textViewDatesessionsBottomsheetticketdetail.text =
            Html.fromHtml(textFinal, 0)
    }

    @SuppressLint("StringFormatMatches")
    private fun formatMovieDuration(durationInMinutes: Int): String {
        // A zero duration gives an empty string. Otherwise minutes are zero-padded before the
        // resource formats them: 125 gives 2 and "05", and 135 gives 2 and "15".
        if(durationInMinutes == 0) return ""
        val hours = durationInMinutes / 60
        val minutes = durationInMinutes % 60
        return currentContext.getString(R.string.ticket_duration_hours, hours, String.format("%02d", minutes))
    }

    private fun formatEndShowingTime(endShowingDate: Date): String {
        // Only the clock time of the end date is shown.
        val endTimeStr = formatDate("HH:mm", endShowingDate)
        return currentContext.getString(R.string.label_bottomsheetseance_fin_prevue, endTimeStr)
    }

    /**
     * Returns the plural label and the seat text. A non-empty list picks the plural form for its
     * size, so three seats use the quantity-3 form; a null or empty list falls back to the
     * quantity-1 form. Both paths ask displaySeat for the text, with the localised "and" as
     * joiner.
     */
    private fun getTextSieges(ticket: Ticket): Pair<String, String> {
        val seatsList = ticket.seatsList
        if (seatsList != null && seatsList.isNotEmpty()) {
            val countLabels = resources.getQuantityString(R.plurals.ticket_installez_vous_a, seatsList.size)
            //avec place
            return Pair(countLabels, ticket.displaySeat(
                currentContext.getString(R.string.share_session_and)
            ))
        }
        val countLabels = resources.getQuantityString(R.plurals.ticket_installez_vous_a, 1)
        return Pair(countLabels, ticket.displaySeat(
            currentContext.getString(R.string.share_session_and)
        ))
    }

    private fun configureReservationAndCinemaDetails(ticket: Ticket) {
        with(binding) {
            textviewReservation.text                          = ticket.reservationNumber
            textviewCinemaNameTicketdetail.text               = ticket.cinemaName
            // The line-break variant is used for the card; sharing and maps use getAddressTicket.
            textViewCinemaadresseBottomsheetticketdetail.text = ticket.getAddressTicketWithLineBreak()
        }
    }

    private fun configureTicketOptionsAndMapImage(ticket: Ticket) {
        with(binding) {
            // The options list is built only when glassesInfos is non-empty, and it is copied with
            // toList before being handed to the adapter.
            ticket.glassesInfos?.takeIf { it.isNotEmpty() }?.let { glassesInfosList ->
                recyclerViewOptionBottomsheetticketdetail.layoutManager =
                    LinearLayoutManager(currentContext)
                recyclerViewOptionBottomsheetticketdetail.adapter =
                    MultiTypeAdapter(currentContext, glassesInfosList.toList())
            } ?: run {
                // With no options, the block is made invisible and capped at 1 pixel high, so it
                // keeps its place in the constraints but takes almost no space.
                constraintLayoutOptionBottomsheetticketdetail.visibility  = View.INVISIBLE
                constraintLayoutOptionBottomsheetticketdetail.maxHeight   = 1
            }

            // The seat map wins over the generic map picture, and blank values count as missing;
            // when both are missing, the whole map card is removed.
            val imageUrl: String? = ticket.seatMaps?.getAuto()?.takeIf { it.isNotBlank() }
                ?: ticket.mapPicture?.getAuto()?.takeIf { it.isNotBlank() }
            if (imageUrl != null) {
                PicassoSingleton.pendingInit = false
                // A null Picasso instance throws IllegalStateException rather than skipping the
                // image, so Picasso must be initialised before any ticket with a map is shown.
                val picasso = PicassoSingleton.instance
                    ?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")
                picasso.load(imageUrl).into(imageViewMapBottomsheetticketdetail, null)
            } else {
                cardViewBottomsheetticketdetail.visibility = View.GONE
            }
        }
    }

    private fun configureUserInteractions(ticket: Ticket) {
        with(binding) {

            buttonSaveToGooglePay.setOnClickListener {
                // The loader appears at once; getTicketPayJWT hides it again on SUCCESS or ERROR.
                progressBarLoader.visibility = View.VISIBLE
                getTicketPayJWT()
            }

            // The click starts the permission chain and sends its tracking event at once, before
            // any permission answer arrives.
            layoutAddCalendar.setOnClickListener {
                getDataFromCalendarTable(ticket)

                val event = MarquageParams(
                    page_category = "account::my_reservations::details",
                    eventAction = "cancel_reservation",
                    cinema_name = ticket.movieName.toString(),
                    product_name = "cancel_reservation",
                    product_category = "details::${ticket.movieName}",
                    options = "my_ticket"
                )
                (ticketDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                    params = event,
                    context = currentContext,
                    event =  "cancel_reservation")
            }

            linearLayoutShareTicketdetail.setOnClickListener { handleShareAction(ticket) }

            // Recherche du cinéma par son nom dans Realm
            val theater: Theater? = Realm.getInstance(ticketDetailViewModel.realmDataSource.realmConfiguration).use { realm ->
                realm.where(Theater::class.java).equalTo("name", ticket.cinemaName).findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }

            // The route button opens the map and sends an itinerary event named after the movie.
            linearLayoutRouteTicketdetailBottomsheetticketdetail.setOnClickListener {
                handleRouteAction(theater, ticket)

                val event = MarquageParams(
                    page_category = "account::my_reservations::details",
                    eventAction = "itinerary",
                    cinema_name = ticket.movieName,
                    product_name = "itinerary",
                    product_category = "details::${ticket.movieName}",
                    options = "my_ticket"
                )
                (ticketDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                    params = event,
                    context = currentContext,
                    event =  "itinerary")

            }

            // Cinema details come from the theater id when a theater matched, otherwise from the
            // ticket's Vista reference. When neither yields a cinema, handleTheaterDetails is not
            // called: practical info gets no listener and the distance is not filled.
            theater?.let {
                val cinema = ticketDetailViewModel.realmDataSource.findCinemaByTheaterId(it.id)
                cinema?.let { cinemaData ->
                    handleTheaterDetails(cinemaData, ticket.movieName)
                }
            } ?: run {
                val cinemaDataByRef = ticketDetailViewModel.realmDataSource.findCinemaByVistaRef(ticket.cinemaRefVista)
                cinemaDataByRef?.let { cinemaData ->
                    handleTheaterDetails(cinemaData, ticket.movieName)
                }
            }

           // Visibility follows isRefundable. The listener set after this block applies in both
           // cases, but a GONE view receives no clicks.
           if (ticket.isRefundable) {
               binding.textviewButtonCancelBooking.visibility = View.VISIBLE
               binding.textviewButtonCancelBooking.setOnClickListener {
                   openCancelTicketBottomSheet(ticket)
               }
           } else {
               binding.textviewButtonCancelBooking.visibility = View.GONE
           }

            textviewButtonCancelBooking.setOnClickListener {
                openCancelTicketBottomSheet(ticket)
            }
        }
    }

    private fun openCancelTicketBottomSheet(ticket: Ticket) {
        // Passes this fragment as the DeleteTicket callback together with the order reference. The
        // sheet is shown on the main activity's manager; if that is null, nothing opens but the
        // event below is still sent.
        val cancelFragment = BottomSheetCancelTicketFragment.newInstance(ticket.orderRef, this)

        mainActivity?.supportFragmentManager?.let { fragmentManager ->
            cancelFragment.show(fragmentManager, "CancelTicketBottomSheet")
        }

        val event = MarquageParams(
            page_category = "account::my_reservations::details",
            eventAction = "cancel_reservation",
            cinema_name = ticket.movieName.toString(),
            product_name = "cancel_reservation",
            product_category = "details::${ticket.movieName}",
            options = "my_ticket"
        )
        (ticketDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
            params = event,
            context = currentContext,
            event =  "cancel_reservation")
    }

    override fun onDelete() {
        // Called back by the cancel sheet; closes this detail sheet.
        dismiss()
    }

    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            currentContext,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    private fun getDataFromCalendarTable(ticket: Ticket) {
        // Stored first so that either permission callback can resume with the same ticket.
        pendingTicket = ticket

        // Read is asked first and write on a later pass. Each missing permission ends this call
        // and the launcher result continues the chain; a denial stops it silently.
        if (!hasPermission(Manifest.permission.READ_CALENDAR)) {
            readCalendarPermissionLauncher.launch(Manifest.permission.READ_CALENDAR)
            return
        }

        if (!hasPermission(Manifest.permission.WRITE_CALENDAR)) {
            writeCalendarPermissionLauncher.launch(Manifest.permission.WRITE_CALENDAR)
            return
        }

        checkAndAddEventInCalendar(ticket)
    }

    private fun onReadCalendarPermissionResult(isGranted: Boolean) {
        if (isGranted) getDataFromCalendarTable(pendingTicket)
    }

    private fun onWriteCalendarPermissionResult(isGranted: Boolean) {
        if (isGranted) checkAndAddEventInCalendar(pendingTicket)
    }

    @SuppressLint("Recycle")
    private fun checkAndAddEventInCalendar(ticket: Ticket) {
        val projection = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION
        )
        // An event counts as a duplicate when its description equals the short id from
        // getIdCalendarFromTicketId and its title equals "movie, cinema", the same two values
        // putEventToCalendarApp writes.
        val selection = "${CalendarContract.Events.DESCRIPTION} = ? AND ${CalendarContract.Events.TITLE} = ?"
        val selectionArgs = arrayOf(
            getIdCalendarFromTicketId(ticket.ticketId),
            getTicketTitleCalendar(ticket)
        )
        val cursor: Cursor? = currentContext.contentResolver
            .query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null)
        // use closes the cursor, and a null cursor counts as no match, so the insert screen opens.
        if (cursor?.use { it.moveToFirst() } == true) {
            displayEventExistMessage()
            return
        }
        putEventToCalendarApp(ticket)
    }

    private fun putEventToCalendarApp(ticket: Ticket) {
        // Opens the calendar app's prefilled insert screen instead of writing the event directly.
        // Start and end come from the ticket dates as epoch millis, and the description carries
        // the short id so checkAndAddEventInCalendar can find the event later if the user saves
        // it.
        val insertCalendarIntent = Intent(Intent.ACTION_INSERT).apply {
            type = "vnd.android.cursor.item/event"
            putExtra("beginTime", ticket.startShowingDateWithTimezone.time)
            putExtra("endTime", ticket.endShowingDateWithTimezone.time)
            putExtra("allDay", false)
            putExtra("calendar_id", ticket.ticketId.hashCode().toString())
            putExtra("title", getTicketTitleCalendar(ticket))
            putExtra("minutes", 90)
            putExtra("description", getIdCalendarFromTicketId(ticket.ticketId))
            putExtra("eventLocation", ticket.getAddressTicket())
            // The event timezone is the device default, while the sheet itself shows the date in
            // Europe/Amsterdam.
            putExtra("eventTimezone", Calendar.getInstance().timeZone.id)
            putExtra("duration", ticket.movieDuration)
            putExtra("hasAlarm", true)
        }
        startActivity(insertCalendarIntent)
    }

    /**
     * Takes the text after the first dash at or after index 6, capped at 6 characters: for
     * ABCDEFG-123456789 the dash is at 7, giving 123456. With a dash only before index 6, indexOf
     * returns -1 and the result is the first six characters, so AB-CDEFGH gives AB-CDE. An id
     * without a dash is returned whole.
     */
    private fun getIdCalendarFromTicketId(ticketId: String): String {
        return if (ticketId.contains("-")) {
            val idBeforeDash = ticketId.indexOf("-", MAX_LENGTH_CALENDAR_ID)
            ticketId.substring(idBeforeDash + 1)
                .take(MAX_LENGTH_CALENDAR_ID)
        } else ticketId
    }

    /**
     * Shared by the insert and the duplicate query, so both change together if this format
     * changes.
     */
    private fun getTicketTitleCalendar(ticket: Ticket): String =
        "${ticket.movieName}, ${ticket.cinemaName}"

    /**
     * Uses the custom failure toast layout, attached to this sheet's root.
     */
    private fun displayEventExistMessage() {
        val calendarDialogTitle = currentContext.getString(R.string.add_calendar_toast_title)
        val calendarDialogMessage = currentContext.getString(R.string.event_calendar_exist)
        ToastUtils.showToastCustomizeLayoutFail(calendarDialogTitle, calendarDialogMessage,
            layoutInflater,
            currentContext,
            binding.root)
    }

    private fun handleShareAction(ticket: Ticket) {
        (ticketDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl)
            .postOnMainThread("CTA_ebillet_share")
        val shareText = constructShareText(ticket)
        share(shareText)
    }

    /**
     * Builds a plain-text summary with French labels. The date uses dd-MM-yyyy with "à" before the
     * time, the seat line appears only when seatsList is non-null (joined with ", "), and the
     * showing URL closes the text.
     */
    private fun constructShareText(ticket: Ticket): String {
        val ticketMovieName = ticket.movieName
        val ticketCinemaName = ticket.cinemaName
        val ticketAddress = ticket.getAddressTicket()
        val showingDate = formatDate("dd-MM-yyyy' à 'HH:mm", ticket.startShowingDateWithTimezone)
        val seatsInfo = ticket.seatsList?.let { "\nPlace : ${it.joinToString()}" } ?: ""
        val ticketUrl = ticket.showingUrl

        return "Film : $ticketMovieName\nSéance : $showingDate$seatsInfo" +
                "\nCinéma : $ticketCinemaName\nAdresse : $ticketAddress\n$ticketUrl"
    }

    private fun handleRouteAction(theater: Theater?, ticket: Ticket) {
        (ticketDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl)
            .postOnMainThread("CTA_ebillet_itineraire")
        // Uses a maps directions URL built from the theater's GPS x,y when a theater was found,
        // and a geo:0,0 query on the ticket address otherwise.
        val directionsGoogleMapUrl: String? = theater?.let {
            "http://maps.google.com/maps?daddr=${it.gpsPosition?.x},${it.gpsPosition?.y}"
        }

        val intentUri = Uri.parse(directionsGoogleMapUrl ?: "geo:0,0?q=${ticket.getAddressTicket()}")
        showMap(intentUri)
    }

    private fun handleTheaterDetails(cinema: Cinema, movieName: String?) {
        // The info click opens the cinema sheet and sends an info event named after the movie.
        binding.textViewPracticalinfoBottomsheetticketdetail.setOnClickListener {
            CinemaInfoFragment.newInstance(cinema.id).show(parentFragmentManager, CinemaInfoFragment.TAG)

            val event = MarquageParams(
                page_category = "account::my_reservations::details",
                eventAction = "info",
                cinema_name = movieName,
                product_name = "info",
                product_category = "details::${movieName}",
                options = "my_ticket"
            )

            (ticketDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                params = event,
                context = currentContext,
                event =  "info")
        }

        // The distance is truncated to whole metres. Strictly above 1000 it is shown in km with
        // two decimals in the default locale, so 1534 gives 1.53 km, or 1,53 km under a French
        // locale; 1000 or less is shown in metres. A null distance leaves the view untouched.
        var cinemaDistance = ticketDetailViewModel.getCinemaDistance(cinema.id)

        cinemaDistance?.toInt()?.let { distanceInMeter ->
            binding.textViewDistanceBottomsheetticketdetail.visibility = View.VISIBLE
            val formattedDistance = if (distanceInMeter > 1000) {
                "${String.format("%.2f", distanceInMeter / 1000f)} km"
            } else {
                "$distanceInMeter m"
            }
            binding.textViewDistanceBottomsheetticketdetail.text = formattedDistance
        }
    }

    private fun getTicketPayJWT() {
        ticketDetailViewModel.languageLogic as CPGLanguageLogic
        // The first configured locale becomes a hyphenated tag, e.g. fr_FR becomes fr-FR.
        val locale        = currentContext.resources.configuration.locales.get(0).toString()
        val appLanguage   = locale.replace("_", "-")

        // A new LiveData is requested only when no observer is attached; isObserved is cleared
        // after each emitted status, including LOADING and NOT_MODIFIED.
        if (!isObserved) {
            isObserved = true
            ticketDetailViewModel.getTicketPayJWT(appLanguage, ticketId)
                .observe(this) { resource ->
                    resource as Resource<GooglePayTicketJWT?>
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            binding.progressBarLoader.visibility = View.GONE
                            binding.buttonSaveToGooglePay.isEnabled = true
                            AppLogger.logger?.debug("$tag : add to google pay : SUCCESS")
                            // Opens the saveUri returned with the JWT; a null saveUri is passed on
                            // as null.
                            openLink(resource.data?.saveUri)
                        }

                        Resource.Status.ERROR -> {
                            binding.progressBarLoader.visibility = View.GONE
                            binding.buttonSaveToGooglePay.isEnabled = true
                            val message = "add to google pay : ERROR : ${resource.message}"
                            AppLogger.logger?.let { logger ->
                                CommonHelpers.logErrorMessage(tag, " : ", message, logger)
                            }
                            Toast.makeText(currentContext, resource.message, Toast.LENGTH_LONG)
                                .show()
                        }

                        Resource.Status.LOADING -> {
                            AppLogger.logger?.debug("$tag : add to google pay : LOADING")
                            // The button is disabled while loading, and both final states enable
                            // it again.
                            binding.buttonSaveToGooglePay.isEnabled = false
                        }

                        Resource.Status.NOT_MODIFIED -> {}
                    }
                    isObserved = false
                }
        }
    }

    private fun openLink(url: String?) {
        // Starts a viewing intent for the URL through resultLauncher.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        resultLauncher.launch(intent)
    }

    private fun sendMarking() {
        (ticketDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("e_billet_details_screen")
    }

    private fun share(shareText: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        // The chooser lets the user pick the target app, under a fixed title.
        startActivity(Intent.createChooser(sendIntent, "Share with"))
    }


    private fun showMap(geoLocation: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(geoLocation)

        // Starts only when some activity can handle the URI, so without a handler the click does
        // nothing.
        if (intent.resolveActivity(currentContext.packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Called once, from displaySuccessTicket, guarded by isSend.
     */
    private fun sendMarquage() {
        (ticketDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl)
            .postOnMainThread("e_billet_vue_screen")
    }

    /**
     * Builds screen properties from the loaded ticket: the start date and time, the rating title
     * looked up by movieRatingKey (empty when absent), the specificities without "pmr" joined with
     * ", ", the glasses labels joined the same way, and warning as "1" when movieWarning is
     * non-empty, else "0". The result is passed to setUserProperties.
     */
    private fun sendTrackingScreenViewToFirebase(ticket: Ticket) {
        val ticketDate        = ticket.startShowingDateWithTimezone.formatDashedDate()
        val ticketHour        = formatDate("HH:mm:ss", ticket.startShowingDateWithTimezone)
        val getContentRatingById = ticket.movieRatingKey?.let { mRatingId ->
            ticketDetailViewModel.getContentRatingById(mRatingId)
        }

        val mRatingMarquageValue = getContentRatingById?.title ?: ""
        val ticketSpecificities = ticket.specificitiesList
            ?.filter { it != "pmr" }
            ?.joinToString(", ") ?: ""

        val ticketWarning = ticket.movieWarning
        val hasContentRating = ticketWarning?.isNotEmpty() == true
        val glassesFilmOption = ticket.glassesInfos?.joinToString(", ") { it.label } ?: ""

        val params = MarquageParams(
            screen_name          = "my_tickets_details",
            page_category         = "my_tickets",
            cinema_name   = ticket.cinemaName,
            film_name           = ticket.movieName,
            show_film_date         = ticketDate,
            show_film_hour         = ticketHour,
            options  = ticketSpecificities,
            film_version             = ticket.versionLabel,
            source        = "",
            nb_places          = "${ticket.seatsCount}",
            interdiction_level      = mRatingMarquageValue,
            term          = glassesFilmOption,
            warning   = (if (hasContentRating) 1 else 0).toString(),
        )
        
        (ticketDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl)
            .setUserProperties(currentContext, params)
    }
}
