/*
 * Shows one ticket transaction and lets the user ask for a refund after choosing a reason. Refund
 * reasons are fetched as soon as the fragment attaches and published as RefundState values through
 * a BehaviorSubject, so the reason row and the loading dialog react to the current state or to
 * whatever arrives later. The transaction and the optional movie arrive as Parceler-wrapped
 * arguments built by newInstance and are unwrapped in onCreate. onViewCreated then binds the views
 * with ButterKnife and fills in title, cinema, time, seats and classification icons. Confirming
 * the refund calls cancelTransaction and switches the screen to a success or error layout, setting
 * the activity result to match.
 */
package net.cytenix.Pathe2.ticket

import org.threeten.bp.format.DateTimeFormatter

import org.parceler.Parcels

import timber.log.Timber

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.ImageViewCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import androidx.core.view.WindowInsetsCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject

import net.cytenix.Pathe2.AppLocales
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.base.BaseFragment
import net.cytenix.Pathe2.data.entity.Movie
import net.cytenix.Pathe2.data.entity.RefundReason
import net.cytenix.Pathe2.data.entity.TransactionOverview
import net.cytenix.Pathe2.detail.web.WebActivity
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.images.TransactionService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.inject.ImageLoader
import net.cytenix.Pathe2.util.NetworkUtils
import net.cytenix.Pathe2.util.DisplayUtils.StatusBarHeightHelper

/**
 * Injection in onAttach must happen before any service field is used, and the lateinit view fields
 * are valid only between ButterKnife binding in onViewCreated and unbinding in onDestroyView.
 */
class TicketRefundFragment : BaseFragment() {

    @Inject
    lateinit var imageService: ImageService

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var transactionService: TransactionService

    @BindView(R.id.background_image)
    protected lateinit var backgroundImage: ImageView

    @BindView(R.id.movie_poster)
    protected lateinit var posterImage: ImageView

    @BindView(R.id.back_button)
    protected lateinit var backButton: Button

    @BindView(R.id.content)
    protected lateinit var content: View

    @BindView(R.id.movie_title)
    protected lateinit var movieTitle: TextView

    @BindView(R.id.movie_cinema)
    protected lateinit var movieCinema: TextView

    @BindView(R.id.movie_time)
    protected lateinit var movieTime: TextView

    @BindView(R.id.movie_seats)
    protected lateinit var movieSeats: TextView

    @BindView(R.id.refund_reason_selection)
    protected lateinit var refundReasonSelection: TextView

    @BindView(R.id.customer_service_button)
    protected lateinit var customerServiceButton: Button

    @BindView(R.id.description)
    protected lateinit var description: TextView

    @BindView(R.id.refund_button)
    protected lateinit var refundButton: Button

    @BindView(R.id.go_to_movie_times_button)
    protected lateinit var toMovieTimesButton: Button

    @BindView(R.id.to_movie_times_label)
    protected lateinit var toMovieTimesLabel: View

    @BindView(R.id.mprs_classifications)
    protected lateinit var mprsClassifications: ViewGroup

    @BindView(R.id.refund_reason_background)
    protected lateinit var refundReasonBackground: View

    @BindView(R.id.refund_reason_icon)
    protected lateinit var refundReasonIcon: View

    @BindView(R.id.refund_reason_label)
    protected lateinit var refundReasonLabel: TextView

    @BindView(R.id.refund_reason_arrow)
    protected lateinit var refundReasonArrow: View

    /**
     * Nullable because newInstance writes the movie only when one is given; the background still
     * and the classification row depend on it.
     */
    private var movie: Movie? = null

    /**
     * Set in onCreate from the transaction_refund argument, which newInstance always writes, so
     * later code reads it without a null check.
     */
    private lateinit var transactionOverview: TransactionOverview

    private var unbinder: Unbinder? = null

    /**
     * Kept apart from disposables so onDestroyView can cancel a refund still in flight, and its
     * callbacks never touch views that have been unbound.
     */
    private var refundSubscription: Disposable? = null

    /**
     * Holds the whole reason flow: Initial until loading finishes, then Ready or Error, and
     * ReasonSelected after a choice. BehaviorSubject keeps the latest value, so click handlers
     * read it at once through value, and new subscribers get it replayed immediately.
     */
    private val stateSubject = BehaviorSubject.createDefault<RefundState>(RefundState.Initial)

    companion object Factory {
        // Shared by all instances; formats the show date for movieTime in the app's fixed locale,
        // not the device locale.
        private val movieDateFormat = DateTimeFormatter.ofPattern("EE d MMM", AppLocales.LOCALE)

        private val timeFormat = DateTimeFormatter.ofPattern("HH:mm", AppLocales.LOCALE)

        // The keys written here must match those read in onCreate, and the movie key is left out
        // when movie is null.
        fun newInstance(
            transaction: TransactionOverview,
            movie: Movie?,
        ): TicketRefundFragment
        {
            val ticketRefundFragment = TicketRefundFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                "transaction_refund",
                Parcels.wrap(transaction)
            )
            if (movie != null) {
                bundle.putParcelable("movie", Parcels.wrap(movie))
            }
            ticketRefundFragment.arguments = bundle
            return ticketRefundFragment
        }
    }

    /**
     * Runs from onAttach, before any view exists, so results only go into stateSubject. A failure
     * sets Error, which lets the reason row offer a retry later. The subscription is added to the
     * disposables collection of the base class.
     */
    private fun loadRefundReasons() {
        disposables += transactionService.refundReasons.subscribeBy(
            onError = {
                Timber.e(it, "Unable to determine refund reasons")
                stateSubject.onNext(RefundState.Error)
            },
            onSuccess = {
                stateSubject.onNext(RefundState.Ready(it))
            }
        )
    }

    /**
     * Shown when the reason row is tapped before reasons have arrived. The subscription below
     * replays the current state at once: Initial is ignored, so the dialog stays open until Ready
     * or Error is emitted.
     */
    private fun showLoadingDialog() {
        val context = context ?: return
        val progressDialog = ProgressDialog(context,
            R.style.Theme_Bios_AlertDialog)
        progressDialog.setTitle(getString(R.string.loading))
        progressDialog.setMessage(
            getString(R.string.ticket_refund_determining_refund_reasons))
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(true)
        progressDialog.show()

        // Declared before it is assigned so the dismiss listener can capture it; it is filled in
        // after subscribing.
        var subscription: Disposable? = null

        // Any dismissal, from a state change or from the user cancelling, disposes the state
        // subscription. A cancelled dialog therefore cannot open the reason list later when the
        // reasons arrive.
        progressDialog.setOnDismissListener {
            if (subscription != null && !subscription!!.isDisposed) {
                subscription?.dispose()
            }
        }

        val stateSubscription = stateSubject.subscribeBy(onNext = { state ->
            if (state == RefundState.Error) {
                progressDialog.dismiss()
            } else if (state is RefundState.Ready) {
                progressDialog.dismiss()
                // Opens the list straight away, so the user does not have to tap the row a second
                // time once the reasons are known.
                showRefundReasonDialog(state.refundReasons)
            }
        })
        subscription = stateSubscription
        disposables.add(stateSubscription)
    }

    private fun showRefundReasonDialog(refundReasons: List<RefundReason>) {
        // Only active reasons in the Tickets realm are offered. For example, if two of five
        // reasons are inactive, three items are listed, and which indexes this filtered list, not
        // refundReasons.
        val refundReasonsSubset = refundReasons.filter { it.realm == RefundReason.Realm.Tickets && it.active }
        val optionsArray = refundReasonsSubset.map { it.label }.toTypedArray()
        val context = context ?: return
        AlertDialog.Builder(context,
            R.style.Theme_Bios_AlertDialog).apply {
            setTitle(R.string.ticket_refund_reason_label)
            setItems(optionsArray) { _, which ->
                val reason = refundReasonsSubset[which]
                refundReasonBackground.isActivated = true
                // Keeps the full unfiltered list with the choice so that tapping the row again can
                // rebuild the same dialog.
                stateSubject.onNext(
                    RefundState.ReasonSelected(
                        refundReasons,
                        reason
                    )
                )
                // Enabled at the point where the state becomes ReasonSelected, the only state its
                // click handler acts on.
                refundButton.isEnabled = true
                refundReasonSelection.text = reason.label
                // Switches the label to the size used when a reason text is shown beneath it;
                // COMPLEX_UNIT_PX is used because getDimension already returns pixels.
                refundReasonLabel.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(
                        R.dimen.ticket_refund_label_size_reason_visible
                    )
                )
                refundReasonSelection.visibility = View.VISIBLE
            }
        }.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come before loadRefundReasons, which reads transactionService.
        BiosApplication.fromContext(context).biosComponent
            .inject(this)
        loadRefundReasons()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so transactionOverview is set before any view code
        // reads it.
        transactionOverview = Parcels.unwrap<TransactionOverview>(
            arguments?.getParcelable<Parcelable>("transaction_refund"))
        movie = Parcels.unwrap<Movie?>(
            arguments?.getParcelable<Parcelable>("movie"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_ticket_refund, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // unbind clears the ButterKnife view references for the destroyed view.
        unbinder?.unbind()
        refundSubscription?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)

        // Runs after binding because it changes posterImage and content.
        applyWindowInsets(view)

        // Cancelled by default; set to OK once the refund succeeds.
        activity?.setResult(Activity.RESULT_CANCELED)

        movieTitle.text = transactionOverview.movieName
        movieCinema.text = transactionOverview.cinemaName

        movie?.let {
            // The background loads only when a movie was passed and it has a still image;
            // otherwise the layout's default stays.
            it.stillImage?.let { stillUri ->
                ImageLoader.with(backgroundImage).load(
                    imageService.getImageUrl(stillUri,
                        ImageService.ImageFormat.SMALL_STILL_FORMAT))
                    .into(backgroundImage)
            }
        }

        // The poster comes from the transaction's thumb, so it loads even when there is no movie.
        ImageLoader.with(view.context).load(
            imageService.getImageUrl(transactionOverview.thumb,
                ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT))
            .into(posterImage)

        transactionOverview.apply {
            val startTime = showTimeDate
            val endTime = showEndDate
            // The from/to text needs both ends. If either is missing, a fixed unknown-time string
            // is shown and the IDs are logged.
            if (startTime != null && endTime != null) {
                movieTime.text = buildString {
                    // Lowercases the date and strips a trailing period, such as one ending an
                    // abbreviated month name, before appending the from/to times formatted as
                    // HH:mm, for example 19:30 and 21:45.
                    append(movieDateFormat.format(startTime)
                        .lowercase(AppLocales.LOCALE).trimEnd('.'))
                    append(", ")
                    append(getString(R.string.from_s_to_s,
                        timeFormat.format(startTime), timeFormat.format(endTime)))
                }
            } else {
                Timber.w("Movie time is unknown for transaction ID: $transactionId" +
                    ", movie name: $movieName" + ", movie ID: $movieId")
                movieTime.setText(R.string.ticket_refund_movie_time_unknown)
            }
        }

        transactionOverview.apply {
            var row: String? = null
            var minSeat = 0
            var maxSeat = 0
            // Finds one row and the seat range across all tickets. row ends up as the last seat's
            // row, or empty if that seat has none, and -1 marks minSeat and maxSeat as not yet
            // set. For example, seats 7, 5 and 9 give minSeat 5 and maxSeat 9.
            if (tickets.isNotEmpty()) {
                row = null
                minSeat = -1
                maxSeat = -1
                tickets.forEach { ticket ->
                    if (ticket.seats.isNotEmpty()) {
                        ticket.seats.forEach { seat ->
                            row = seat.row ?: ""
                            // A seat name of -1 is skipped in the comparisons but can still fill a
                            // bound that is not yet set.
                            if (minSeat == -1 || (seat.name != -1 && seat.name < minSeat)) {
                                minSeat = seat.name
                            }
                            if (maxSeat == -1 || (seat.name != -1 && seat.name > maxSeat)) {
                                maxSeat = seat.name
                            }
                        }
                    }
                }
            }

            // Builds screen name, then row, then range. Seats 5 to 9 in row 4 give the screen
            // name, Rij 4 and the from/to seats string; a single seat 7 gives the screen name, Rij
            // 4 and 7.
            var seatsField = screenName
            if (row != null) {
                seatsField += ", Rij " + row
            }
            // Equal bounds mean one seat, which is shown as a bare number.
            seatsField += if (minSeat != maxSeat) {
                ", " + getString(R.string.ticket_detail_seats_from_to, minSeat, maxSeat)
            } else {
                ", " + minSeat
            }
            movieSeats.text = seatsField
        }

        // What happens depends on the current state: Initial waits in a loading dialog, Error
        // offers a retry, and Ready or ReasonSelected reopen the reason list directly.
        refundReasonBackground.setOnClickListener {
            val state = stateSubject.value
            if (state == RefundState.Initial) {
                showLoadingDialog()
            } else if (state == RefundState.Error) {
                AlertDialog.Builder(it.context, R.style.Theme_Bios_AlertDialog).apply {
                    setTitle(R.string.refund_reason_loading_error_title)
                    setMessage(R.string.refund_reason_loading_error_message)
                    setNegativeButton(R.string.back) { dialog, _ -> dialog.dismiss() }
                    setPositiveButton(R.string.try_again) { dialog, _ ->
                        dialog.dismiss()
                        // Resetting to Initial before reloading means the new loading dialog
                        // ignores the old Error on replay and waits for the fresh result.
                        stateSubject.onNext(RefundState.Initial)
                        loadRefundReasons()
                        showLoadingDialog()
                    }
                }.show()
            } else if (state is RefundState.Ready) {
                showRefundReasonDialog(state.refundReasons)
            } else if (state is RefundState.ReasonSelected) {
                showRefundReasonDialog(state.refundReasons)
            }
        }

        // Called after binding because it fills mprsClassifications.
        showClassifications(movie)

        refundButton.setOnClickListener {
            val state = stateSubject.value
            // Taps made before a reason is chosen do nothing.
            if (state is RefundState.ReasonSelected) {
                val progressDialog = ProgressDialog(context,
                    R.style.Theme_Bios_AlertDialog)
                progressDialog.setTitle(getString(R.string.loading))
                progressDialog.setMessage(getString(R.string.ticket_refund_refund_in_progress))
                progressDialog.isIndeterminate = true
                // Not cancelable, so the dialog closes only from onError or onComplete while the
                // request runs.
                progressDialog.setCancelable(false)
                progressDialog.show()
                // Sends the reason held in the ReasonSelected state. On error, the reason controls
                // and refund button are hidden and the customer service button is shown. On
                // completion, the success text, movie-times button and label replace them, the
                // result becomes RESULT_OK and the service is told a refresh is needed.
                refundSubscription = transactionService.cancelTransaction(transactionOverview.transactionId,
                    state.reason).subscribeBy(onError = {
                    progressDialog.dismiss()
                    description.setText(R.string.ticket_refund_error)
                    refundReasonSelection.visibility = View.GONE
                    refundReasonLabel.visibility = View.GONE
                    refundReasonIcon.visibility = View.GONE
                    refundReasonBackground.visibility = View.GONE
                    refundReasonArrow.visibility = View.GONE
                    refundButton.visibility = View.GONE
                    customerServiceButton.visibility = View.VISIBLE
                    Timber.e(it, "Unable to refund ticket.")
                }, onComplete = {
                    progressDialog.dismiss()
                    Timber.d("Ticket has been refunded.")
                    val profile = userService.getCurrentUser()
                    val email = profile?.email

                    // A voucher applies when a ticket was paid by card and is not an Unlimited ticket.
                    val isDolphinUse = transactionOverview.tickets.any { ticket ->
                        val ticketName = ticket.name
                        // A ticket counts only when paidBy equals PaidByDolphinCard exactly and
                        // its name is null or does not contain Unlimited. Any one such ticket
                        // selects the voucher message.
                        ticket.paidBy == "PaidByDolphinCard" && !(ticketName != null && ticketName.contains(
                            "Unlimited"))
                    }

                    val emailToUse = email ?: "jouw e-mailadres"

                    if (isDolphinUse) {
                        // Inserts the user's email, or the fixed fallback text when there is no
                        // user or email, into the string before it is parsed as HTML.
                        description.text = HtmlCompat.fromHtml(getString(R.string.ticket_refund_success_with_voucher, emailToUse), 63)
                    } else {
                        description.text = HtmlCompat.fromHtml(getString(R.string.ticket_refund_success_no_voucher, emailToUse), 63)
                    }
                    refundReasonSelection.visibility = View.GONE
                    refundReasonArrow.visibility = View.GONE
                    refundReasonLabel.visibility = View.GONE
                    refundReasonIcon.visibility = View.GONE
                    refundReasonBackground.visibility = View.GONE
                    refundButton.visibility = View.GONE
                    backButton.visibility = View.GONE
                    toMovieTimesButton.visibility = View.VISIBLE
                    toMovieTimesLabel.visibility = View.VISIBLE

                    activity?.setResult(Activity.RESULT_OK)

                    transactionService.setRefreshRequired(true)
                })
            }
        }

        customerServiceButton.setOnClickListener {
            // Casts the button's context to Activity, as WebActivity.start takes an Activity.
            val activity = it.context as Activity
            WebActivity.start(activity,
                "https://www.cinema.example/klantenservice")
        }

        backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        toMovieTimesButton.setOnClickListener {
            // Sets a custom result code, distinct from RESULT_OK and RESULT_CANCELED, before
            // leaving the screen.
            activity?.setResult(1000)
            activity?.onBackPressed()
        }
    }

    private fun addClassificationIcon(iconRes: Int, flag: Int) {
        // Only a flag of exactly 1 adds an icon; any other value, including 0, adds nothing.
        if (flag == 1) {
            val context = getContext() ?: return
            val imageView = ImageView(context).apply {
                setImageResource(iconRes)
                // Each icon is tinted with the aluminium colour, whatever the drawable's own
                // colours are.
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context,
                    R.color.aluminium)))
            }
            val iconSizePx = resources.getDimensionPixelSize(R.dimen.kijkwijzer_icon_size)
            val horizontalMargin = resources.getDimensionPixelSize(R.dimen.kijkwijzer_horizontal_margin)
            // Square icons with spacing only on the right, laid out in the order of the calls in
            // showClassifications.
            val layoutParams = LinearLayout.LayoutParams(iconSizePx, iconSizePx).apply {
                rightMargin = horizontalMargin
            }
            mprsClassifications.addView(imageView, layoutParams)
        }
    }

    private fun showClassifications(movie: Movie?) {
        // Without a movie, the whole classification row is hidden.
        if (movie == null) {
            mprsClassifications.visibility = View.GONE
        } else {
            // Clearing first stops repeated calls from stacking duplicate icons.
            mprsClassifications.removeAllViews()
            val ageIcon = NetworkUtils.getAgeRatingIcon(movie.age)
            // A zero resource ID from getAgeRatingIcon means there is no age icon; a non-zero one
            // is always added by passing flag 1.
            if (ageIcon != 0) {
                addClassificationIcon(ageIcon, 1)
            }
            addClassificationIcon(R.drawable.kijkwijzer_advies_eng, movie.fear)
            addClassificationIcon(R.drawable.kijkwijzer_advies_discriminatie, movie.disc)
            addClassificationIcon(R.drawable.kijkwijzer_advies_drugs, movie.drugs)
            addClassificationIcon(R.drawable.kijkwijzer_advies_geweld, movie.violence)
            addClassificationIcon(R.drawable.kijkwijzer_advies_groftaalgebruik, movie.lang)
            addClassificationIcon(R.drawable.kijkwijzer_advies_seks, movie.sex)
        }
    }

    private fun applyWindowInsets(view: View) {
        val margin = resources.getDimensionPixelSize(R.dimen.ticket_refund_poster_default_top_margin)
        // KITKAT_WATCH is API 20, where window insets are dispatched to views; older versions fall
        // back to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Each inset pass starts from the fixed default margin and padding instead of the
            // current values, so repeated passes do not pile up. For example, a 16px margin plus a
            // 24px top inset gives a 40px poster top margin.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _: View, insets: WindowInsetsCompat ->
                val systemWindowInsetTop = insets.systemWindowInsetTop
                val initialPaddingBtm = resources.getDimensionPixelSize(R.dimen.ticket_detail_default_padding_bottom)
                val posterImageParams = posterImage.layoutParams as MarginLayoutParams
                posterImageParams.topMargin = margin + systemWindowInsetTop
                posterImage.layoutParams = posterImageParams
                content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight,
                    insets.systemWindowInsetBottom + initialPaddingBtm)
                // Returning the insets unconsumed leaves them available to child views.
                insets
            }
            // Asks for a new dispatch so the listener runs even if insets were applied before it
            // was set.
            ViewCompat.requestApplyInsets(view)
        } else {
            // Only the top is adjusted on this path; the bottom padding of content stays as laid
            // out.
            val statusBarHeight = StatusBarHeightHelper.getStatusBarHeight(view.context)
            val posterImageParams = posterImage.layoutParams as MarginLayoutParams
            posterImageParams.topMargin = margin + statusBarHeight
            posterImage.layoutParams = posterImageParams
        }
    }

    /**
     * A sealed class, so the when-style checks in the click handlers cover a closed set of cases;
     * the two data cases carry the loaded reasons.
     */
    private sealed class RefundState {

        object Initial: RefundState()

        object Error: RefundState()

        data class Ready(val refundReasons: List<RefundReason>): RefundState()

        data class ReasonSelected(
            val refundReasons: List<RefundReason>,
            val reason: RefundReason,
        ): RefundState()
    }
}
