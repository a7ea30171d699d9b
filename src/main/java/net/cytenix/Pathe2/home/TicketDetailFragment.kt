/*
 * Shows one cinema ticket purchase: film, show time, room, seats, QR code, and the refund,
 * calendar and SMS alert actions. The data comes from a TransactionOverview passed in the
 * arguments. It is unwrapped in onAttach, replaced by a cached copy in onViewCreated, and then
 * drawn by populateTicketDetails, which every later fetch and event also goes through.
 * loadTransactionOverview polls once a second until the transaction counts as ready.
 * scheduleCountdown drives a handler that reschedules itself around the show's start and end,
 * ticks a remaining-time circle while the show runs, and starts the two service checks that decide
 * whether SMS alert controls appear. Sticky EventBus events, delivered while the fragment is
 * resumed, open the refund screen or trigger a refetch after a cancellation.
 */
package net.cytenix.Pathe2.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.CalendarContract
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar

import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.base.BaseFragment
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Movie
import net.cytenix.Pathe2.data.entity.TransactionOverview
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.events.CancelTransactionEvent
import net.cytenix.Pathe2.events.RefundTicketEvent
import net.cytenix.Pathe2.home.components.TransactionDetailsComponent
import net.cytenix.Pathe2.inject.ImageLoader
import net.cytenix.Pathe2.images.AnalyticsTracker
import net.cytenix.Pathe2.images.CinemaService
import net.cytenix.Pathe2.images.ComplaintsService
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.images.MovieService
import net.cytenix.Pathe2.images.TransactionService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.util.NetworkUtils
import net.cytenix.Pathe2.util.QrCodeLoadOption
import net.cytenix.Pathe2.util.DisplayUtils.StatusBarHeightHelper
import net.cytenix.Pathe2.widget.RemainingTimeCircle

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.parceler.Parcels
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

class TicketDetailFragment : BaseFragment() {

  /**
   * Runs the show-start, show-end and per-second countdown callbacks; it is cleared in
   * onDestroyView and at the start of each scheduleCountdown call, so only the chain posted by the
   * latest call survives.
   */
  private val handler = Handler()

  @BindView(R.id.content)
  protected lateinit var content: View

  @BindView(R.id.movie_ongoing_remaining_time)
  protected lateinit var movieOngoingRemainingTime: RemainingTimeCircle

  @BindView(R.id.movie_ongoing_remaining_time_text)
  protected lateinit var movieOngoingRemainingTimeText: TextView

  @BindView(R.id.poster_image)
  protected lateinit var posterImage: ImageView

  @BindView(R.id.movie_title)
  protected lateinit var movieTitle: TextView

  @BindView(R.id.movie_date)
  protected lateinit var movieDate: TextView

  @BindView(R.id.movie_time)
  protected lateinit var movieTime: TextView

  @BindView(R.id.room)
  protected lateinit var room: TextView

  @BindView(R.id.row)
  protected lateinit var row: TextView

  @BindView(R.id.seat)
  protected lateinit var seat: TextView

  @BindView(R.id.category)
  protected lateinit var category: TextView

  @BindView(R.id.cinema_name)
  protected lateinit var cinemaName: TextView

  @BindView(R.id.card_number)
  protected lateinit var cardNumber: TextView

  @BindView(R.id.qr_code_container)
  protected lateinit var qrCodeContainer: View

  @BindView(R.id.qr_code)
  protected lateinit var qrCode: ImageView

  @BindView(R.id.qr_loading)
  protected lateinit var qrLoading: View

  @BindView(R.id.backgroundImage)
  protected lateinit var backgroundImage: ImageView

  @BindView(R.id.glow)
  protected lateinit var glow: View

  /**
   * Declared nullable and reached only through safe calls, so the logo animation is skipped when
   * nothing was bound to it.
   */
  @BindView(R.id.pathe_logo)
  @JvmField
  protected var patheLogo: View? = null

  /**
   * Shown only when the transaction has tickets and every one of them can be refunded.
   */
  @BindView(R.id.refund_group)
  protected lateinit var refundGroup: androidx.constraintlayout.widget.Group

  @BindView(R.id.refund_title)
  protected lateinit var refundTitle: View

  @BindView(R.id.refund_description)
  protected lateinit var refundDescription: View

  @BindView(R.id.refund_button)
  protected lateinit var refundButton: Button

  @BindView(R.id.add_to_calendar_button)
  protected lateinit var addToCalendarButton: Button

  @BindView(R.id.sms_alert_separator)
  protected lateinit var smsAlertSeparator: View

  @BindView(R.id.sms_alert_title)
  protected lateinit var smsAlertTitle: TextView

  @BindView(R.id.sms_alert_description)
  protected lateinit var smsAlertDescription: TextView

  @BindView(R.id.sms_alert_button)
  protected lateinit var smsAlertButton: Button

  @BindView(R.id.terms_description)
  protected lateinit var termsDescription: TextView

  @BindView(R.id.transaction_detail_component)
  protected lateinit var transactionDetailComponent: View

  @Inject
  lateinit var ticketService: UserService

  @Inject
  lateinit var analyticsService: AnalyticsTracker

  @Inject
  lateinit var bus: EventBus

  @Inject
  lateinit var transactionService: TransactionService

  @Inject
  lateinit var imageService: ImageService

  @Inject
  lateinit var movieService: MovieService

  @Inject
  lateinit var cinemaService: CinemaService

  @Inject
  lateinit var complaintsService: ComplaintsService

  /**
   * Set from the arguments in onAttach, then overwritten by the service cache and by each
   * populateTicketDetails call, so the refund handling uses the latest copy drawn.
   */
  private lateinit var transaction: TransactionOverview
  /**
   * Null until applyMovie runs; the refund and SMS alert screens receive whatever value it holds
   * at the moment they are opened.
   */
  private var movie: Movie? = null
  /**
   * True when the fragment was opened right after a purchase; populateTicketDetails clears it
   * after reporting the transaction to analytics once.
   */
  private var isPaymentFlow: Boolean = false

  private var unbinder: Unbinder? = null

  /**
   * Progress of the blacklist check for SMS alerts; a failed check is recorded as Blacklisted.
   */
  private enum class SmsAlertState {
    NotCheckedYet, Checking, Blacklisted, Allowed
  }

  private var smsAlertState = SmsAlertState.NotCheckedYet

  /**
   * Whether a complaints flow with at least one topic exists; a failed request is recorded as
   * NoFlow.
   */
  private enum class FlowState {
    NotCheckedYet, HasFlow, NoFlow
  }

  private var flowState = FlowState.NotCheckedYet

  /**
   * Showing the alert views needs two lookups in sequence: the blacklist status first, then the
   * complaints flow. Each successful lookup calls this method again, so the next check or the
   * final display runs. Example: with both states at NotCheckedYet, a non-blacklisted result sets
   * Allowed and re-enters, which fetches the flow; a flow with topics sets HasFlow, and the third
   * entry makes the four views visible. On error nothing re-enters, and only the
   * Allowed-with-HasFlow case ever makes them visible.
   */
  private fun updateSmsAlertVisibility(show: Boolean) {
    val	visibility = if (show) View.VISIBLE	else	View.GONE
    movieOngoingRemainingTime.visibility = visibility
    movieOngoingRemainingTimeText.visibility = visibility

    if (show) {
      if (smsAlertState == SmsAlertState.Allowed && flowState == FlowState.HasFlow) {
        smsAlertSeparator.visibility = visibility
        smsAlertTitle.visibility = visibility
        smsAlertDescription.visibility = visibility
        smsAlertButton.visibility = visibility
      } else if (smsAlertState == SmsAlertState.NotCheckedYet) {
        complaintsService.userBlacklistStatus
            .subscribeBy(onError = { throwable ->
              Timber.e(throwable, "Unable to determine if user is blacklisted or not.")
              smsAlertState = SmsAlertState.Blacklisted
            }, onSuccess = {
              Timber.d("User is allowed to see SMS alerts")
              smsAlertState = if (it.blacklisted) {
                SmsAlertState.Blacklisted
              } else {
                SmsAlertState.Allowed
              }
              updateSmsAlertVisibility(show)
            })
            .addTo(disposables)
      } else if (flowState == FlowState.NotCheckedYet) {
        complaintsService.complaintsFlow
            .subscribeBy(onError = { throwable ->
              Timber.e(throwable, "Unable to get complaints flow.")
              flowState = FlowState.NoFlow
            }, onSuccess = {
              flowState = if (it.topics.isEmpty()) {
                FlowState.NoFlow
              } else {
                FlowState.HasFlow
              }
              updateSmsAlertVisibility(show)
            })
            .addTo(disposables)
      }
    } else {
      // Hiding needs no lookups, so the alert views disappear at once, whatever state the checks
      // are in.
      smsAlertSeparator.visibility = visibility
      smsAlertTitle.visibility = visibility
      smsAlertDescription.visibility = visibility
      smsAlertButton.visibility = visibility
    }
  }

  /**
   * Injection runs before anything reads the services. requireArguments throws when the fragment
   * has no arguments, so it must be built through newInstance, which writes both keys read here.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    BiosApplication.fromContext(context).biosComponent.inject(this)

    isPaymentFlow = requireArguments().getBoolean(ARGUMENT_IS_PAYMENT_FLOW)
    transaction = Parcels.unwrap(requireArguments().getParcelable<Parcelable>(ARGUMENT_TRANSACTION))
    // Only ever sets the service flag to true; a false argument leaves any earlier value in place.
    if (isPaymentFlow) transactionService.paymentFlow = true
    analyticsService.trackScreen(AnalyticsTracker.AnalyticsScreen.MijnPatheTicketsDetail, null)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_ticket_detail, container, false)
  }

  /**
   * Pending countdown and tick callbacks are removed before the views they touch are unbound;
   * those callbacks also check view for null.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    handler.removeCallbacksAndMessages(null)
    unbinder?.unbind()
  }

  override fun onPause() {
    super.onPause()
    // The bus is registered only while the fragment is resumed; sticky events posted in between
    // are delivered on the next register in onResume.
    bus.unregister(this)
  }

  @Subscribe(sticky = true)
  internal fun onRefundTicket(refundTicketEvent: RefundTicketEvent) {
    // The event is removed first so the next register does not deliver it again. A mismatched
    // transaction ID throws instead of opening a refund for another purchase.
    bus.removeStickyEvent(refundTicketEvent)
    if (transaction.transactionId != refundTicketEvent.get().transactionId) {
      throw RuntimeException("Different transaction ID than which triggered the refund!")
    }
    DetailActivity.startRefund(requireActivity(), transaction, movie)
  }

  override fun onResume() {
    super.onResume()
    bus.register(this)
  }

  @Subscribe(sticky = true)
  internal fun onTransactionCancelled(cancelTransactionEvent: CancelTransactionEvent) {
    bus.removeStickyEvent(cancelTransactionEvent)

    // Puts the service into payment-flow mode before refetching, then redraws the screen with the
    // fresh overview; errors are only logged.
    transactionService.paymentFlow = true
    transactionService.getTransaction(transaction.transactionId)
        .subscribeBy(onError = { throwable ->
          Timber.w(throwable, "Error getting transaction overview.")
        }, onSuccess = { transactionOverview ->
          populateTicketDetails(transactionOverview)
        }).addTo(disposables)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Views must be bound first, because configureInsets and startAnimations both touch bound
    // views.
    unbinder = ButterKnife.bind(this, view)
    configureInsets(view)
    startAnimations()

    // A copy cached by the service takes precedence over the one from the arguments.
    val cachedTransaction = transactionService.getTransactionOrNull(transaction.transactionId)
    if (cachedTransaction != null) {
      transaction = cachedTransaction
    }

    // When online, the screen is prefilled only if the known transaction already has tickets, and
    // is then refreshed from the network. When offline, it is drawn once from what is already
    // known.
    if (NetworkUtils.isNetworkAvailable(requireContext())) {
      if (transaction.tickets != null && transaction.tickets.isNotEmpty()) {
        // prefilling in the data from the parcelable
        populateTicketDetails(transaction)
      }
      // ensure we have cinemas
      if (cinemaService.allCinemasSubject.value!!.size == 0) cinemaService.loadCinemas(false)
      // Starts the one-second poll, which continues until isTransactionReady passes; the cinemas
      // loaded just above are what getCinemaByName uses for the calendar location.
      loadTransactionOverview()
    } else {
      populateTicketDetails(transaction)
    }

  }

  /**
   * Pushes the poster below the status bar. Before API 20 only the status bar height is available,
   * so it is added once. From API 20 on, an insets listener adds the top inset to the poster
   * margin and the bottom inset to the content's bottom padding. Each dispatch recomputes from the
   * default margin and padding, so repeated dispatches do not add up, and the insets are returned
   * unconsumed.
   */
  private fun configureInsets(view: View) {
    val defaultMargin = resources.getDimensionPixelSize(R.dimen.ticket_detail_poster_default_margin)
    // TODO: handle orientation changes and keyboard show / hide
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
      val statusbarHeight = StatusBarHeightHelper.getStatusBarHeight(view.context)
      val posterImageMarginLayoutParams = posterImage.layoutParams as ViewGroup.MarginLayoutParams
      posterImageMarginLayoutParams.topMargin = defaultMargin + statusbarHeight
      posterImage.layoutParams = posterImageMarginLayoutParams
    } else {
      ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
          val topInsetHeight = windowInsets.systemWindowInsetTop
          val defaultPaddingBottom = resources.getDimensionPixelSize(R.dimen.ticket_detail_default_padding_bottom)

          posterImage.apply {
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = defaultMargin + topInsetHeight
            layoutParams = marginLayoutParams
          }

          content.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, defaultPaddingBottom + windowInsets.systemWindowInsetBottom)
          }
          windowInsets
        }

        // Requests a fresh insets pass so the listener runs even if insets were dispatched before
        // it was set.
        ViewCompat.requestApplyInsets(view)
    }
  }

  /**
   * Draws every field from the given overview and stores it as the current transaction. Every path
   * that draws the screen comes through here, so each call fetches the movie again, replaces the
   * click listeners and reschedules the countdown.
   */
  private fun populateTicketDetails(transaction: TransactionOverview) {
    this.transaction = transaction

    // fetching movie to add the background image
    movieService.getMovieDetails(transaction.movieId)
        .subscribeBy(onError = {
          Timber.e(it, "Unable to load movie details. Some metadata / info might be missing.")
        }, onSuccess = { applyMovie(it) })
        .addTo(disposables)

    movieTitle.text = transaction.movieName
    // A formatting failure is logged and leaves the date and time texts as they were.
    try {
      movieDate.text = dateFormatter.format(transaction.showTimeDate)
      movieTime.text = getString(R.string.ticket_detail_movie_time_from_to,
          timeFormatter.format(transaction.showTimeDate),
          timeFormatter.format(transaction.showEndDate))
    } catch (e: Exception) {
      Timber.e(e, "Bug in threetenabp on devices that don't support Jdk8Methods")
    }

    room.text = transaction.screenName

    // Scans the seats of all tickets for the lowest and highest seat number, with -1 meaning none
    // seen yet. Example: seats 12, 14 and 13 give min 12 and max 14, shown through the from-to
    // string; a single seat 7 gives 7 and 7, shown as plain 7. The row text ends up as the row of
    // the last seat visited.
    var minSeatNumber = -1
    var maxSeatNumber = -1

    for (ticket in transaction.tickets) for (ticketSeat in ticket.seats) {
      row.text = ticketSeat.row ?: ""
      if (minSeatNumber == -1 || ticketSeat.name != -1 && ticketSeat.name < minSeatNumber) minSeatNumber = ticketSeat.name
      if (maxSeatNumber == -1 || ticketSeat.name != -1 && ticketSeat.name > maxSeatNumber) maxSeatNumber = ticketSeat.name
    }

    val thumbUrl = imageService.getImageUrl(transaction.thumb, ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT)
    ImageLoader.with(posterImage).load(thumbUrl).into(posterImage)

    if (transaction.seatingCategory == null || transaction.seatingCategory.isEmpty()) {
      category.setText(R.string.category_default)
    } else {
      category.text = transaction.seatingCategory
    }

    if (minSeatNumber != maxSeatNumber) {
      seat.text = getString(R.string.ticket_detail_seats_from_to, minSeatNumber, maxSeatNumber)
    } else {
      seat.text = minSeatNumber.toString()
    }

    cinemaName.text = transaction.cinemaName
    cardNumber.text = transaction.barcode

    val qrCodeUrl = transaction.qrCodeUrl
    // A bitmap cached by the service wins over loading the URL. With neither available, a ready
    // transaction has no QR code to show, so the container is hidden; a transaction that is not
    // ready shows the loading view until polling supplies a code.
    val cachedQrCode = transactionService.getQrCode(transaction.transactionId)

    if (cachedQrCode != null) {
      qrCode.setImageBitmap(cachedQrCode)
      qrLoading.visibility = View.GONE
      qrCodeContainer.visibility = View.VISIBLE
    } else if (qrCodeUrl != null) {
      ImageLoader.with(qrCode).load(qrCodeUrl)
          .apply(QrCodeLoadOption())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .priority(Priority.HIGH)
          .dontAnimate()
          .disallowHardwareConfig()
          .into(qrCode)
      qrLoading.visibility = View.GONE
      qrCodeContainer.visibility = View.VISIBLE
    } else if (isTransactionReady(transaction)) {
      qrCodeContainer.visibility = View.GONE
    } else {
      qrLoading.visibility = View.VISIBLE
      qrCodeContainer.visibility = View.VISIBLE
    }

    // The emptiness check is needed because all returns true for an empty list, which would
    // otherwise show refund controls with no tickets.
    val canCancel = !transaction.tickets.isEmpty()
        && transaction.tickets.all { it.canRefund() }
    refundGroup.visibility = if (canCancel) View.VISIBLE else View.GONE
    refundButton.setOnClickListener {
      DetailActivity.startRefund(requireActivity(), transaction, movie)
    }

    // Opens the calendar's edit screen, prefilled with the show's start and end in epoch
    // milliseconds, the film as title, and the cinema name as location, with its city appended
    // when the cinema is known. If no app can handle the intent, a toast is shown instead.
    addToCalendarButton.setOnClickListener {
      val description = String.format(resources.getString(R.string.film_cinema_screen),
          transaction.movieName, transaction.cinemaName, transaction.screenName)

      val cinema = cinemaService.getCinemaByName(transaction.cinemaName)
      var location = transaction.cinemaName
      if (cinema != null) {
        location += ", " + cinema.city
      }

      val intent = Intent(Intent.ACTION_EDIT)
      intent.type = "vnd.android.cursor.item/event"
      intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, transaction.showTimeDate?.toInstant()?.toEpochMilli())
      intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
      intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, transaction.showEndDate?.toInstant()?.toEpochMilli())
      intent.putExtra(CalendarContract.Events.TITLE, transaction.movieName)
      intent.putExtra(CalendarContract.Events.DESCRIPTION, description)
      intent.putExtra("where", location)

      try {
        startActivity(intent)
      } catch (ex: ActivityNotFoundException) {
        Toast.makeText(activity, R.string.error_no_calendar, Toast.LENGTH_LONG).show()
      }
    }

    smsAlertButton.setOnClickListener {
      DetailActivity.startSmsAlert(requireActivity(), transaction, movie)
    }

    val transactionComponent = TransactionDetailsComponent(transactionDetailComponent, true)
    transactionComponent.bind(Content(Content.Type.TICKET_TRANSACTION_DETAILS, transaction))

    termsDescription.movementMethod = LinkMovementMethod.getInstance()
    // Turns each confirmation text into a bulleted line and makes its links clickable; a null list
    // leaves the terms empty.
    termsDescription.text = transaction.confirmationTexts?.joinToString(separator = "\n") { "•   " + it } ?: ""

    // The transaction is reported once, because clearing the flag keeps later polls and refetches
    // from tracking it again.
    if (isPaymentFlow) {
      analyticsService.trackTransaction(transaction)
      isPaymentFlow = false
    }

    scheduleCountdown(transaction)

  }

  /**
   * Counts a transaction as ready when it has a state, has a QR code URL, or has any status other
   * than CheckedOutForPayment. Only that exact status, with no state and no URL, keeps the polling
   * going.
   */
  private fun isTransactionReady(overview: TransactionOverview)
      : Boolean {
    return overview.state != null
        || overview.qrCodeUrl != null
        || overview.transactionStatus != "CheckedOutForPayment"
  }

  /**
   * Fetches the transaction again, e.g. after its SMS alert was changed.
   */
  fun reload() {
    loadTransactionOverview()
  }

  private fun loadTransactionOverview() {
    transactionService.getTransaction(transaction.transactionId)
        .subscribeBy(onError = { throwable ->
          Timber.w(throwable, "Error getting transaction overview.")
        }, onSuccess = { transactionOverview ->
          populateTicketDetails(transactionOverview)
          if (!isTransactionReady(transactionOverview)) {
            // Polls again after one second until the transaction is ready; both null checks stop
            // the loop once the view is gone.
            view?.postDelayed({ if (view != null) loadTransactionOverview() }, 1000)
          }
        }).addTo(disposables)
  }

  /**
   * Keeps the movie for the refund and SMS alert screens and loads its still image as the
   * background.
   */
  private fun applyMovie(movie: Movie) {
    this.movie = movie

    ImageLoader.with(backgroundImage)
        .load(imageService.getImageUrl(movie.stillImage, ImageService.ImageFormat.SMALL_STILL_FORMAT))
        .into(backgroundImage)
  }

  /**
   * Slides the glow across the card forever, starting one glow width past the left edge and ending
   * as far past the right edge, measured from the centre. Example: a 1080 px display and a 100 px
   * glow move it from -640 to 640 over 1700 ms, after a 100 ms offset. The width comes from the
   * system display metrics, not from the fragment's window.
   */
  private fun startAnimations() {
    val glowWidth = requireContext().resources.getDimensionPixelSize(R.dimen.card_glow_width)
    val deviceWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
    val animation = TranslateAnimation(-deviceWidth / 2 - glowWidth, deviceWidth / 2 + glowWidth, 0f, 0f)
    animation.duration = 1700
    animation.startOffset = 100
    animation.repeatCount = Animation.INFINITE
    glow.startAnimation(animation)

    // pathe logo we can do with animate()
    patheLogo?.animate()
        ?.rotationY(360f)
        ?.setDuration(3000)
        ?.setInterpolator(LinearInterpolator())
        ?.setListener(object : AnimatorListenerAdapter() {
          // Restarts the logo spin after each turn. Listeners are removed from the finished
          // animator, the rotation is reset to 0 so the next rotationY(360) covers a full turn,
          // and this same listener is attached to the new animation.
          override fun onAnimationEnd(animation: Animator?) {
            animation?.removeAllListeners()
            patheLogo?.rotationY = 0f
            patheLogo?.animate()?.rotationY(360f)
                ?.setInterpolator(LinearInterpolator())
                ?.setDuration(3000)?.setListener(this)
          }
        })

  }

  /**
   * Picks the countdown phase from the show times and schedules the next phase change. Before the
   * start, it waits until 3 s after the start (90 s ahead gives a 93000 ms delay) and hides the
   * circle. During the show, it ticks every second and runs again 1 s after the end. Afterwards,
   * or when times are missing, it only hides the circle. Clearing the handler first drops
   * callbacks from any earlier call.
   */
  private fun scheduleCountdown(transaction: TransactionOverview) {
    handler.removeCallbacksAndMessages(null)
    if (transaction.showTimeDate?.isAfter(ZonedDateTime.now()) == true) {
      // show not started yet: re-check shortly after it starts
      val delay = Duration.between(ZonedDateTime.now(), transaction.showTimeDate!!).seconds + 3
      handler.postDelayed({
        if (view != null) {
          scheduleCountdown(transaction)
        }
      }, delay * 1000)
      updateSmsAlertVisibility(false)
    } else if (transaction.showTimeDate?.isBefore(ZonedDateTime.now()) == true
        && transaction.showEndDate?.isAfter(ZonedDateTime.now()) == true) {
      // show is ongoing: tick the remaining time every second
      val runnable = arrayOfNulls<Runnable>(1)
      // The one-element array lets the runnable post itself again each second. Example: a 20:00 to
      // 22:00 show checked at 21:00 has 3600 of 7200 s elapsed, giving progress 0.5; the one hour
      // remaining, added to midnight, is formatted as 1:00:00.
      runnable[0] = Runnable {
        if (view == null) return@Runnable
        val totalDurationSecs = Duration.between(transaction.showTimeDate!!, transaction.showEndDate!!).seconds
        val elapsedSecs = Duration.between(transaction.showTimeDate!!, ZonedDateTime.now()).seconds
        val remaining = Duration.between(ZonedDateTime.now(), transaction.showEndDate!!)

        movieOngoingRemainingTime.setProgress(elapsedSecs.toFloat() / totalDurationSecs.toFloat())
        movieOngoingRemainingTimeText.text = timeWithSecondsFormatter.format(remaining.addTo(LocalTime.of(0, 0)))

        runnable[0]?.let { handler.postDelayed(it, 1000) }
      }
      handler.post(runnable[0]!!)
      val delay = Duration.between(ZonedDateTime.now(), transaction.showEndDate!!).seconds + 1
      handler.postDelayed({
        if (view != null) {
          scheduleCountdown(transaction)
        }
      }, delay * 1000)
      // Showing the circle also starts the SMS alert checks in updateSmsAlertVisibility.
      updateSmsAlertVisibility(true)
    } else {
      updateSmsAlertVisibility(false)
    }
  }

  /**
   * Needs a bound view, since content is only set by the binding in onViewCreated.
   */
  fun showComplaintSuccessSnackbar() {
    Snackbar.make(content, R.string.sms_alert_post_complaint_success, Snackbar.LENGTH_LONG).show()
  }

  companion object Factory {
    private const val ARGUMENT_IS_PAYMENT_FLOW = "isPaymentFlow"
    private const val ARGUMENT_TRANSACTION = "transaction"

    /**
     * Shared formatters: abbreviated weekday, day and month for the date; zero-padded 24-hour time
     * for the show times; and an unpadded hour with minutes and seconds for the remaining time.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("EE d MMM")
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    private val timeWithSecondsFormatter = DateTimeFormatter.ofPattern("H:mm:ss")

    /**
     * Wraps the transaction with Parceler under the same keys that onAttach reads back.
     */
    fun newInstance(transaction: TransactionOverview, isPaymentFlow: Boolean)
        : TicketDetailFragment {
      val fragment = TicketDetailFragment()

      val arguments = Bundle()
      arguments.putParcelable(ARGUMENT_TRANSACTION, Parcels.wrap(transaction))
      arguments.putBoolean(ARGUMENT_IS_PAYMENT_FLOW, isPaymentFlow)
      fragment.arguments = arguments

      return fragment
    }
  }
}
