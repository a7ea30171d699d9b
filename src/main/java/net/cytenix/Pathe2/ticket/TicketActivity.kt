/*
 * Runs a step-by-step ticket purchase flow (ticket selection, optional seat selection, optional
 * VIP upsell, review and payment), showing each step as a fragment in one content container. The
 * footer Next button moves the Step held in currentStep forward through advanceStep, the back
 * button moves it backward through goBackStep, and updateFooter redraws the step counter and
 * progress bar after each move. Payment responses, ticket updates and transaction status arrive as
 * bus events handled by the @Subscribe methods, which are registered only between onResume and
 * onPause. A 15-minute countdown runs in a TimerTask whose start time survives pauses and
 * recreation. A finished payment goes through completePaymentAndExit, which hands an authorised
 * result to PaymentActivity.
 */
package net.cytenix.Pathe2.ticket

import javax.inject.Inject

import timber.log.Timber

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import com.google.zxing.integration.android.IntentIntegrator

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog

import io.reactivex.rxjava3.kotlin.subscribeBy

import java.lang.ref.WeakReference
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.account.AccountActivity
import net.cytenix.Pathe2.base.BaseActivity
import net.cytenix.Pathe2.data.entity.Extra
import net.cytenix.Pathe2.data.entity.PaymentResponse
import net.cytenix.Pathe2.data.entity.PaymentResult
import net.cytenix.Pathe2.data.entity.Schedule
import net.cytenix.Pathe2.data.entity.Transaction
import net.cytenix.Pathe2.events.AddUserToTransactionEvent
import net.cytenix.Pathe2.events.AgeWarningCheckedEvent
import net.cytenix.Pathe2.events.BunqResponseEvent
import net.cytenix.Pathe2.events.KijkwijzerAcceptedChangedEvent
import net.cytenix.Pathe2.events.PaymentBrandAndIssuerEvent
import net.cytenix.Pathe2.events.PaymentRequiredEvent
import net.cytenix.Pathe2.events.PaymentResponseEvent
import net.cytenix.Pathe2.events.QRCodeScannedEvent
import net.cytenix.Pathe2.events.RequiredCheckboxEvent
import net.cytenix.Pathe2.events.ScanCancelledEvent
import net.cytenix.Pathe2.events.TermsCheckedEvent
import net.cytenix.Pathe2.events.TransactionStatusEvent
import net.cytenix.Pathe2.events.UpdateTransactionTicketsEvent
import net.cytenix.Pathe2.events.errors.PaymentResponseErrorEvent
import net.cytenix.Pathe2.events.errors.UpdateTicketsErrorEvent
import net.cytenix.Pathe2.images.AnalyticsTracker
import net.cytenix.Pathe2.images.MovieService
import net.cytenix.Pathe2.images.QueueingService
import net.cytenix.Pathe2.images.TransactionService
import net.cytenix.Pathe2.payment.PaymentActivity
import net.cytenix.Pathe2.util.DisplayUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TicketActivity : BaseActivity() {

  @BindView(R.id.root) internal lateinit var rootView: View
  @BindView(R.id.header) internal lateinit var headerView: View
  @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
  @BindView(R.id.toolbarTitle) lateinit var toolbarTitle: TextView
  /**
   * These views are nullable fields rather than lateinit, so call sites use ?. or !! on them;
   * timerView must be bound before startTimer runs, because startTimer dereferences it with !!.
   */
  @BindView(R.id.timerView) @JvmField var timerView: TextView? = null
  @BindView(R.id.footer) lateinit var footerView: RelativeLayout
  @BindView(R.id.progressBar) @JvmField var footerProgressBar: ProgressBar? = null
  @BindView(R.id.footerTitle) @JvmField var footerTitleTextView: TextView? = null
  @BindView(R.id.footerSubtitle) @JvmField var footerSubtitleTextView: TextView? = null
  @BindView(R.id.footerNextButton) @JvmField var footerNextButton: Button? = null


  @Inject lateinit var transactionService: TransactionService
  /**
   * Only one countdown task is kept; startTimer cancels the previous one before replacing it.
   */
  private var timerTask: TimerTask? = null
  @Inject internal lateinit var movieService: MovieService
  /**
   * Set when an external app is opened for payment, so the next onResume refreshes the transaction
   * once and then clears it.
   */
  private var needsTransactionRefresh: Boolean = false
  private var termsAccepted: Boolean = false
  /**
   * Null means the VIP availability is not known yet; only an explicit true sends the flow to the
   * VipUpsell step.
   */
  private var hasVip: Boolean? = null
  var kijkwijzerAccepted: Boolean = false
  var requiredWarningAccepted: Boolean = false
  /**
   * True while a VIP add or remove request is in flight, so the ticket-update event or its error
   * event knows to finish the VIP step.
   */
  private var vipUpdatePending = false
  /**
   * Defaults to true until a PaymentRequiredEvent says otherwise, so a missing response never
   * skips the payment screen.
   */
  private var paymentRequired = true
  @Inject internal lateinit var queueingService: QueueingService

  /**
   * Its name is saved and restored through Step.valueOf, so renaming enum constants breaks
   * restoring saved state.
   */
  private var currentStep = Step.TicketSelection
  /**
   * Filled by PaymentBrandAndIssuerEvent; a null brand blocks submission on the payment step.
   */
  private var selectedBrand: String? = null
  private var selectedIssuer: String? = null

  /**
   * Callers finish the activity right after this; the queue slot is released first so it is not
   * held once payment is done.
   */
  private fun completePaymentAndExit() {
    queueingService.releaseQueue()
    val result = PaymentResult()
    result.setMerchantReference(transactionService.currentTransaction!!.transactionId.toString())
    result.setAuthResult("AUTHORISED")
    PaymentActivity.start(this, result)
  }

  /**
   * Runs only after advanceStep has moved to Payment, so an early return must step back to keep
   * currentStep in line with the fragment on screen.
   */
  private fun startPaymentStep() {
    //If they are not logged in, prompt for that.
    //If we're logged in proceed normally.
    if (!sessionService.isLoggedIn) {
      // A guest with an email on the transaction may continue without logging in.
      if (TextUtils.isEmpty(transactionService.currentTransaction?.email)) {
        // Request code 111 is matched in onActivityResult, where RESULT_OK calls
        // onFooterNextClicked again to re-enter this step.
        startActivityForResult(AccountActivity.newIntent(this, true), 111)
        overridePendingTransition(
          R.anim.enter_from_bottom,
          R.anim.exit_to_bottom
        )
        // Returns currentStep from Payment to Review, so the retry after login advances to Payment
        // again.
        goBackStep()
        updateFooter()
        return
      }
    }

    //Check if payment is required, and auto-submit the payment if payment is not required
    if (!TextUtils.isEmpty(transactionService.currentTransaction?.email) && !paymentRequired) {
      setProgressVisible(true)
      transactionService.submitPayment(
          transactionService.currentTransaction!!.transactionId, null,
          null
      )
      return
    }

    //Anyone who made it here is either logged in or has an email
    //Simply proceed as normal.
    val fragment = PaymentFragment.newInstance(
        intent.getIntExtra("scheduleId", 0),
        intent.getIntExtra("movieId", 0)
    )
    showFragment(fragment, true, true)
  }

  private fun showSeatPlan() {
    val fragment = SeatPlanFragment()
    showFragment(fragment, true, true)
  }

  /**
   * The fragment is shown only after the movie details load; on error nothing is shown and
   * currentStep is left at VipUpsell.
   */
  private fun showVipUpsell() {
    val movieSingle = movieService.getMovieDetails(intent.getIntExtra("movieId", 0))
    movieSingle.subscribeBy(
        onError = {
          Timber.e(
              it,
              "Unable to get movie details for VIP upsell fragment!"
          )
        }, onSuccess = { movie ->
      val fragment = VipUpsellFragment.newInstance(movie)
      showFragment(fragment, true, true)
    })
  }

  /**
   * Step numbering depends on whether seats are booked. With seats there are 4 steps and Review is
   * 3 of 4, giving 3*100/4 = 75 percent; without seats there are 3 and Review is 2 of 3, giving
   * 200/3 = 66 with integer division. VipUpsell is not numbered, so the footer is animated by
   * animateFooter(true) instead.
   */
  @SuppressLint("SetTextI18n") private fun updateFooter() {
    if (currentStep == Step.VipUpsell) {
      animateFooter(true)
      return
    }

    animateFooter(false)

    // Seat selection counts as a step only when some ticket already has seats.
    val showSeatSelectionStep = !hasNoSeatsBooked()

    val totalSteps = if (showSeatSelectionStep) 4 else 3
    val currentSubStep = when {
      currentStep === Step.TicketSelection -> 1
      currentStep === Step.SeatSelection || (currentStep === Step.Review && !showSeatSelectionStep) -> 2
      currentStep === Step.Review || (currentStep === Step.Payment && !showSeatSelectionStep) -> 3
      currentStep === Step.Payment -> 4
      else -> throw RuntimeException("Unhandled step!")
    }

    val title = when (currentStep) {
      Step.TicketSelection -> R.string.ticket_step_ticket_selection_title
      Step.SeatSelection -> R.string.ticket_step_seat_selection_title
      Step.Review -> R.string.ticket_step_review_title
      Step.Payment -> R.string.ticket_step_payment_title
      else -> throw RuntimeException("Unhandled step!")
    }

    val stepText = getString(R.string.ticket_step_prefix, currentSubStep, totalSteps)

    val progressAnimationDuration = 500
    val percentage = currentSubStep * 100 / totalSteps

    val animation = ObjectAnimator.ofInt(footerProgressBar!!, "progress", percentage)
    animation.duration = progressAnimationDuration.toLong()
    animation.start()

    // The step prefix already holds the numbers, for example the third of four steps, and the step
    // title is appended directly after it.
    footerTitleTextView?.text = stepText + getString(title)
  }

  /**
   * TicketSelection goes to SeatSelection when seats are booked, to VipUpsell when none are booked
   * and hasVip is true, and otherwise straight to Review. SeatSelection goes to VipUpsell only
   * when hasVip is true. Payment stays on Payment and logs a warning.
   */
  private fun advanceStep() {
    currentStep = when (currentStep) {
      Step.TicketSelection -> when {
        hasNoSeatsBooked() && hasVip == true -> Step.VipUpsell
        hasNoSeatsBooked() -> Step.Review
        else -> Step.SeatSelection
      }

      Step.SeatSelection -> when {
        hasVip == true -> Step.VipUpsell
        else -> Step.Review
      }

      Step.VipUpsell -> Step.Review
      Step.Review -> Step.Payment
      Step.Payment -> {
        Timber.w("Tried to go to next step from payment step!")
        Step.Payment
      }
    }
  }

  /**
   * Mirrors advanceStep: Review returns to VipUpsell when hasVip is true, else to SeatSelection or
   * TicketSelection depending on booked seats. The footer animation is reversed when leaving
   * VipUpsell and applied again when landing on it.
   */
  private fun goBackStep() {
    if (currentStep == Step.VipUpsell) {
      animateFooter(false)
    }

    currentStep = when (currentStep) {
      Step.TicketSelection -> {
        Timber.w("Tried to go back from ticket selection step!")
        Step.TicketSelection
      }

      Step.SeatSelection -> Step.TicketSelection
      Step.VipUpsell -> when {
        hasNoSeatsBooked() -> Step.TicketSelection
        else -> Step.SeatSelection
      }

      Step.Review -> when {
        hasVip == true -> Step.VipUpsell
        hasNoSeatsBooked() -> Step.TicketSelection
        else -> Step.SeatSelection
      }

      Step.Payment -> Step.Review
    }

    if (currentStep == Step.VipUpsell) {
      animateFooter(true)
    }
  }

  private fun setupToolbar() {
    setSupportActionBar(toolbar)
    supportActionBar?.run {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(false)
      setDisplayShowHomeEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_back)
      toolbar.setNavigationOnClickListener { onBackPressed() }
    }
  }

  /**
   * Returns false when there is no current transaction, and true when a transaction exists and
   * every ticket has an empty seat list, including when the ticket list is empty. For example, two
   * tickets with zero and two seats give false.
   */
  private fun hasNoSeatsBooked(): Boolean {
    var noSeatsBooked =
      transactionService.currentTransaction != null //Does it ever make sense for this to be false?
    if (transactionService.currentTransaction != null) {
      for (ticket in transactionService.currentTransaction?.tickets ?: emptyList()) {
        if (ticket.seats.isNotEmpty()) {
          noSeatsBooked = false
        }
      }
    }
    return noSeatsBooked
  }

  private fun showReviewFragment() {
    val fragment = ReviewFragment.newInstance(
        intent.getIntExtra("scheduleId", 0),
        intent.getIntExtra("movieId", 0)
    )
    showFragment(fragment, true, true)
  }

  /**
   * Injection happens before super.onCreate so the injected services can already be used in the
   * queue check below.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    BiosApplication.fromContext(this)
        .biosComponent
        .inject(this)
    val scheduleId = intent.getIntExtra("scheduleId", -1)
    // startForIds can pass skipQueue to bypass this check; -1 is used as the schedule id when the
    // extra is missing.
    if (!intent.getBooleanExtra("skipQueue", false)) {
      if (queueingService.isQueueRequired(scheduleId)) {
        // The activity is finished and the queueing service takes over with the schedule and movie
        // ids; the setup below still runs on this instance.
        finish()
        val movieId = intent.getIntExtra("movieId", -1)
        queueingService.enterQueue(scheduleId, movieId, this)
      }
    }
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_ticket)
    ButterKnife.bind(this)

    ViewCompat.setElevation(headerView, resources.getDimension(R.dimen.toolbar_elevation))
    ViewCompat.setElevation(footerView, resources.getDimension(R.dimen.toolbar_elevation))
    // From API 20 the real window insets are applied as padding, the top inset on the header and
    // the bottom inset on the footer; older versions only pad the header with the status bar
    // height.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
      rootView.setOnApplyWindowInsetsListener { _, insets ->
        val topInset = insets.systemWindowInsetTop
        val bottomInset = insets.systemWindowInsetBottom
        headerView.setPadding(
            headerView.paddingLeft, topInset,
            headerView.paddingRight, headerView.paddingBottom
        )

        footerView.setPadding(
            footerView.paddingLeft, footerView.paddingTop,
            footerView.paddingRight, bottomInset
        )
        insets.consumeSystemWindowInsets()
        insets
      }
    } else {

      val topInset = DisplayUtils.StatusBarHeightHelper.getStatusBarHeight(this)
      headerView.setPadding(
          headerView.paddingLeft, topInset, headerView.paddingRight,
          headerView.paddingBottom
      )
    }

    // Only a first creation adds the ticket fragment and sends the page view; after recreation the
    // fragment manager restores the fragments.
    if (savedInstanceState == null) {
      val movieId = intent.getIntExtra("movieId", 0)

      showTicketFragment(movieId)

      toolbarTitle.text = getString(R.string.buy_tickets)

      // The page view is sent only when the movie is already known to movieService, so a missing
      // movie sends nothing.
      if (movieService.hasMovie(movieId)) {
        movieService.getMovies().firstOrNull { it.id == movieId }?.let {
          analyticsService.trackPage(it.name, AnalyticsTracker.Section.Tickets)
        }
      }
    }

    setupToolbar()

    var startedAt: Long? = null

    // Each key is read only if present, so missing values keep the field defaults, and hasVip
    // stays null when it was never saved.
    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("timer_started_at")) {
        startedAt = savedInstanceState.getLong("timer_started_at")
      }

      if (savedInstanceState.containsKey("kijkwijzer_warning_accepted")) {
        kijkwijzerAccepted = savedInstanceState.getBoolean("kijkwijzer_warning_accepted")
      }

      if (savedInstanceState.containsKey("required_warning_accepted")) {
        requiredWarningAccepted = savedInstanceState.getBoolean("required_warning_accepted")
      }

      savedInstanceState.getString("current_step")?.let {
        currentStep = Step.valueOf(it)
      }

      if (savedInstanceState.containsKey("has_vip")) {
        hasVip = savedInstanceState.getBoolean("has_vip")
      }
    }

    // A null start time starts a fresh 15-minute countdown from now.
    startTimer(startedAt)

    updateFooter()
    // Next stays disabled on a new screen until a RequiredCheckboxEvent reports the required
    // warning as checked.
    footerNextButton?.isEnabled = requiredWarningAccepted
  }

  /**
   * Each fragment shown restarts the countdown from now. The content container is replaced rather
   * than added to, and back-stack entries let super.onBackPressed pop back to the previous step.
   */
  private fun showFragment(fragment: Fragment, animate: Boolean, addToBackStack: Boolean) {
    startTimer(null)
    val transaction = supportFragmentManager.beginTransaction()
    if (animate) {
      transaction.setCustomAnimations(
          R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
      )
    }
    transaction.replace(R.id.content, fragment)
    if (addToBackStack) {
      transaction.addToBackStack(null)
    }
    transaction.commit()
  }

  /**
   * Request 111 is the login screen; every other result is first tried as a barcode scan and
   * passed to super only when it is not one.
   */
  public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == 111) {
      super.onActivityResult(requestCode, resultCode, data)
      if (resultCode == Activity.RESULT_OK) {
        onFooterNextClicked()
      }
    } else {
      //Otherwise this may be the result of a code scan
      val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
      if (scanResult != null) {
        // Null contents means the scan was cancelled. Both outcomes are posted as sticky events so
        // a subscriber registered later still receives them.
        if (scanResult.contents == null) {
          Timber.e("Cancelled scan")
          bus.postSticky(ScanCancelledEvent())
        } else {
          Timber.e("Scanned")
          bus.postSticky(QRCodeScannedEvent(scanResult.contents))
        }
      } else {
        super.onActivityResult(requestCode, resultCode, data)
      }
    }
  }

  /**
   * super.onBackPressed pops the fragment back stack before the step is moved back. Going back
   * from the first step cancels the transaction and closes the activity.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    footerNextButton?.isEnabled = true
    if (currentStep == Step.TicketSelection) {
      val transactionId = transactionService.currentTransaction?.transactionId
      transactionService.cancelTransaction(transactionId)
      finish()
    } else {
      goBackStep()
      updateFooter()
    }
  }

  /**
   * Payment submits the chosen brand and issuer. Review skips the payment screen when payment is
   * not required and the user is logged in. TicketSelection first checks the age warning, then
   * that tickets exist, then that the checkout type allows payment. A failed check shows a dialog
   * and returns without advancing.
   */
  @OnClick fun onFooterNextClicked() {
    footerNextButton?.isEnabled = true
    when {
      currentStep === Step.Payment -> {
        // A missing brand shows a dialog that can be dismissed and keeps the user on the payment
        // step.
        if (selectedBrand == null) {
          MaterialDialog.Builder(this)
              .title(R.string.error)
              .content(R.string.error_no_brand)
              .positiveText(R.string.ok)
              .cancelable(true)
              .show()
          return
        }
        setProgressVisible(true)
        val transactionId = transactionService.currentTransaction!!
            .transactionId
        transactionService.submitPayment(transactionId, selectedBrand, selectedIssuer)
        return
      }
      (currentStep === Step.Review && !paymentRequired && sessionService.isLoggedIn) -> {
        //If the user does not need to pay for their tickets, and they are logged in, then submit the
        //payment automatically.
        setProgressVisible(true)
        transactionService.submitPayment(
            transactionService.currentTransaction!!.transactionId,
            null,
            null
        )
        return
      }
      (currentStep === Step.TicketSelection) -> {
        // Blocks only when the transaction asks for the age-warning approval and
        // kijkwijzerAccepted is still false.
        if (transactionService.currentTransaction?.isKijkwijzerWarningApprovalRequired == true &&
            !kijkwijzerAccepted) {
          MaterialDialog.Builder(this)
              .title(R.string.error)
              .content(R.string.error_kijkwijzer_not_accepted)
              .positiveText(R.string.ok)
              .onPositive { dialog, _ -> dialog.dismiss() }
              .cancelable(false)
              .show()
          return
        }

        // Covers both a missing transaction and a transaction with no tickets.
        if (transactionService.currentTransaction?.tickets.isNullOrEmpty()) {
          MaterialDialog.Builder(this)
            .title(R.string.error)
            .content(R.string.error_no_ticket)
            .positiveText(R.string.ok)
            .onPositive { dialog, _ -> dialog.dismiss() }
            .cancelable(false)
            .show()
          return
        } else if (transactionService.currentTransaction!!.checkoutType === Transaction.CheckoutType.IMPOSSIBLE_CARDS_NEEDED ||
            (transactionService.currentTransaction!!.checkoutType ===
                Transaction.CheckoutType.IMPOSSIBLE_EXTERNAL_PAYMENT_REQUIRED_AND_OR_PATHE_CARD_REQUIRED)) {
          // Both IMPOSSIBLE checkout types get the same card-needed message.
          MaterialDialog.Builder(this)
              .title(R.string.error)
              .content(R.string.payment_error_need_card)
              .positiveText(R.string.ok)
              .onPositive { dialog, _ -> dialog.dismiss() }
              .cancelable(false)
              .show()
          return
        }

      }
    }

    //Hide the keyboard if available
    currentFocus?.let {
      (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
          .hideSoftInputFromWindow(it.windowToken, 0)
    }

    // The step changes before its fragment is shown, so the when below reads the new step.
    advanceStep()

    when (currentStep) {
      Step.SeatSelection -> showSeatPlan()
      Step.VipUpsell -> showVipUpsell()
      // The transaction is refreshed before the review screen appears, and the terms flag is reset
      // so Next stays disabled until a TermsCheckedEvent enables it.
      Step.Review -> {
        transactionService.refreshTransaction(
            transactionService.currentTransaction!!.transactionId
        )
        termsAccepted = false
        footerNextButton?.isEnabled = false
        showReviewFragment()
      }

      Step.Payment -> startPaymentStep()
      else -> throw RuntimeException("Unhandled case on footer click!")
    }

    updateFooter()
  }

  /**
   * Stopping bus delivery here means events posted while paused are missed unless they are sticky,
   * which is why the result handlers below subscribe with sticky = true.
   */
  public override fun onPause() {
    super.onPause()
    bus.unregister(this)

    // The start time is kept in the intent so onResume resumes the same countdown. A
    // missing value reads back as -1 and is skipped by the > 0 check there.
    intent.putExtra("timer_started_at", timerTask?.startTimeMillis)
    // cancel(true) interrupts the sleeping background loop so the task stops.
    timerTask?.cancel(true)
  }

  /**
   * Registering the bus delivers any pending sticky events, for example a payment response posted
   * while another app was open.
   */
  override fun onResume() {
    super.onResume()
    bus.register(this)

    // Set when an external app was opened for payment; the flag is cleared so the refresh happens
    // only once per return.
    if (needsTransactionRefresh) {
      transactionService.refreshTransactionOnResume(transactionService.currentTransaction!!.transactionId)
      needsTransactionRefresh = false
    }


    val startedAt = intent?.getLongExtra("timer_started_at", -1) ?: -1

    if (startedAt > 0) {
      startTimer(startedAt)
    }

  }

  /**
   * The keys here match the ones read in onCreate; the timer start time and hasVip are written
   * only when they exist.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    timerTask?.startTimeMillis?.let { outState.putLong("timer_started_at", it) }
    outState.putBoolean("kijkwijzer_warning_accepted", kijkwijzerAccepted)
    outState.putBoolean("required_warning_accepted", requiredWarningAccepted)
    outState.putString("current_step", currentStep.name)
    hasVip?.let { outState.putBoolean("has_vip", it) }
  }

  /**
   * A finished task is left alone; only a running or pending one is cancelled before the new task
   * starts, so two tasks never update the same view.
   */
  private fun startTimer(startedAt: Long?) {
    timerTask?.run {
      if (status == AsyncTask.Status.RUNNING || status == AsyncTask.Status.PENDING) {
        cancel(true)
      }
    }

    val task = TimerTask(timerView!!, startedAt)
    task.execute()
    timerTask = task
  }

  /**
   * With show true the bottom margin is animated to minus the footer's measured height; with false
   * it goes back to 0. Measuring with the screen width and an unspecified height gives a valid
   * measuredHeight even before layout.
   */
  fun animateFooter(show: Boolean) {
    // Do not forget to measure
    footerView.measure(
        View.MeasureSpec.makeMeasureSpec(
            Resources.getSystem().displayMetrics.widthPixels,
            View.MeasureSpec.EXACTLY
        ),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    );
    // The running animator is kept in the view tag, so a new call cancels it and two animators
    // never write the margin at the same time.
    val previousAnimation = footerView.tag as? ValueAnimator
    previousAnimation?.cancel();

    val params = footerView.layoutParams as ViewGroup.MarginLayoutParams;
    val footerHeight = if (show) - footerView.measuredHeight else 0
    val originHeight = params.bottomMargin
    val headerAnimator = ValueAnimator.ofInt(originHeight, footerHeight).apply {
      addUpdateListener {
        val marginHeight = it.animatedValue as Int;
        params.bottomMargin = marginHeight
        footerView.layoutParams = params;
      }

    }
    // The layout params object is changed in place and set again on each frame so the view lays
    // itself out anew.
    footerView.tag = headerAnimator


    headerAnimator.duration = 300;
    headerAnimator.start();


  }

  /**
   * Every close, including the one in onCreate, uses the slide-down transition that mirrors the
   * slide-up used in the start helpers.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.enter_from_bottom, R.anim.exit_to_bottom)
  }

  /**
   * The background thread only paces updates each second; the remaining time is computed on the
   * main thread in onProgressUpdate.
   */
  private class TimerTask constructor(timerView: TextView, timerStartedAt: Long?) :
      AsyncTask<String, Void, String>() {
    /**
     * A weak reference keeps a task that outlives the activity from holding its view.
     */
    private val timerView = WeakReference(timerView)
    /**
     * A restored start time keeps the same countdown; otherwise counting starts from now.
     */
    var startTimeMillis: Long = timerStartedAt ?: System.currentTimeMillis()
      private set

    override fun doInBackground(vararg params: String?): String? {
      try {
        while (true) {
          publishProgress()
          // An interrupt from cancel(true) breaks out of the loop through the catch below.
          Thread.sleep(1000)
        }
      } catch (e: InterruptedException) {
        Thread.interrupted()
      }

      return null
    }

    override fun onProgressUpdate(vararg values: Void?) {
      val fifteenMinutes: Long = (15 * 60 * 1000).toLong()
      // Remaining time is clamped at 0. For example, 125000 ms after the start, 900000 - 125000 =
      // 775000 ms is shown as "12:55".
      var duration = fifteenMinutes - (System.currentTimeMillis() - startTimeMillis)
      if (duration < 0) {
        duration = 0
      }

      // The seconds field is the total seconds minus the whole minutes in seconds, which keeps it
      // between 0 and 59.
      val timeLeftMessage = String.format(
          "%02d:%02d",
          TimeUnit.MILLISECONDS.toMinutes(duration),
          TimeUnit.MILLISECONDS.toSeconds(duration) -
              TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
      )

      timerView.get()?.text = timeLeftMessage
    }
  }

  /**
   * Delivered on a background thread, so only a field is set here and no views are touched.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC) fun onGetPaymentRequiredEvent(
    paymentRequiredEvent: PaymentRequiredEvent
  ) {
    bus.removeStickyEvent(paymentRequiredEvent)
    val response = paymentRequiredEvent.paymentRequiredResponse
    paymentRequired = response.isPaymentRequired
  }

  /**
   * Moves straight to the payment step, whatever step was current before.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) fun onAddUserToTransactionEvent(
    addUserToTransactionEvent: AddUserToTransactionEvent
  ) {
    bus.removeStickyEvent(addUserToTransactionEvent)

    currentStep = Step.Payment
    updateFooter()
    startPaymentStep()
  }

  /**
   * The choice is also stored on the transaction, and Next is enabled only while the terms are
   * accepted.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) fun onTicketTermsAcceptanceChanged(
    termsCheckedEvent: TermsCheckedEvent
  ) {
    termsAccepted = termsCheckedEvent.isChecked
    transactionService.currentTransaction?.termsAccepted = termsAccepted
    footerNextButton?.isEnabled = termsAccepted
  }

  /**
   * Next is toggled only on the ticket selection step, and the new state is sent on as a
   * KijkwijzerAcceptedChangedEvent.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) fun onRequiredWarningCheckedChangedEvent(
    warningEvent: RequiredCheckboxEvent
  ) {
    requiredWarningAccepted = warningEvent.isChecked
    bus.post(KijkwijzerAcceptedChangedEvent(requiredWarningAccepted))
    if (currentStep == Step.TicketSelection) {
      footerNextButton?.isEnabled = requiredWarningAccepted
    }
  }

  /**
   * Sends the same event type as the required-warning handler, carrying the age-warning state
   * instead.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) fun onAgeWarningCheckedChangedEvent(
    warningEvent: AgeWarningCheckedEvent
  ) {
    kijkwijzerAccepted = warningEvent.isChecked
    bus.post(KijkwijzerAcceptedChangedEvent(kijkwijzerAccepted))
  }

  /**
   * Presale and reservation responses are finished at once. For other responses the URL either
   * starts the in-app check through checkBunqPayment or opens in an external viewer.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) fun onPaymentResponse(
    paymentResponseEvent: PaymentResponseEvent
  ) {
    bus.removeStickyEvent(paymentResponseEvent)
    setProgressVisible(false)
    val response = paymentResponseEvent.paymentResponse
    if (response.status === PaymentResponse.Status.PRESALE || response.status === PaymentResponse.Status.RESERVATION) {
      completePaymentAndExit()
      finish()
      return
    }

    val paymentUrl = response.paymentUrl
    // Only this exact string value picks the in-app check; any other value is treated as a URL to
    // open.
    if ("bunq" == paymentUrl) {
      val transactionId = transactionService.currentTransaction!!
          .transactionId
      transactionService.checkBunqPayment(transactionId)
    } else {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl)))
    }
  }

  /**
   * The progress indicator is hidden before the error dialog, so the user can try again.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) fun onPaymentResponseError(
    paymentResponseErrorEvent: PaymentResponseErrorEvent
  ) {
    bus.removeStickyEvent(paymentResponseErrorEvent)
    setProgressVisible(false)

    MaterialDialog.Builder(this)
        .title(R.string.error)
        .content(paymentResponseErrorEvent.getMessage(this))
        .positiveText(R.string.ok)
        .cancelable(true)
        .show()
  }

  /**
   * Any transaction status event is treated as the end of the purchase.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) fun onGetTransactionStatusResponseEvent(
    transactionStatusEvent: TransactionStatusEvent
  ) {
    bus.removeStickyEvent(transactionStatusEvent)
    completePaymentAndExit()
    finish()
  }

  /**
   * When the app from getBunqPackageName is installed, its URL is opened and a refresh is flagged
   * for the next resume; otherwise the store page for that package is opened.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) fun onGetBunqResponse(
    bunqResponseEvent: BunqResponseEvent
  ) {
    bus.removeStickyEvent(bunqResponseEvent)
    val response = bunqResponseEvent.bunqResponse
    val appUrl = response.appUrl

    val bunqPackageName = transactionService.getBunqPackageName()
    if (isPackageInstalled(bunqPackageName)) {
      //Refresh the transaction when the user resumes the ticket activity
      needsTransactionRefresh = true

      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse(appUrl)
      startActivity(intent)
    } else {
      openInStore(transactionService.getBunqPackageName())
    }
  }

  /**
   * The footer subtitle is rebuilt from the updated transaction. When a VIP change was pending,
   * this event also ends that wait and advances to the next step.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) fun onUpdateTransactionTicketsEvent(
    updateTransactionTicketsEvent: UpdateTransactionTicketsEvent
  ) {


    val transaction = updateTransactionTicketsEvent.transaction
    hasVip = transaction.isVipAvailable

    // Counts seats across all tickets; tickets without seats add 0.
    var seatCount = 0
    for (ticket in transaction.tickets) {
      seatCount += ticket.seats.size
    }

    val numberFormat = NumberFormat.getInstance(Locale.getDefault())
    numberFormat.minimumIntegerDigits = 1
    numberFormat.minimumFractionDigits = 2
    // The amount is divided by 100 and shown with at least two decimals in the device locale. For
    // example, 1250 becomes 12.50, or 12,50 in a locale with a decimal comma.
    val totalPrice = numberFormat.format(transaction.totalAmount.toFloat() / 100)

    val numberOfPeople =
      resources.getQuantityString(R.plurals.numberOfPeople, seatCount, seatCount)
    val string = getString(R.string.ticket_subtitle)
    val subtitleString = String.format(string, numberOfPeople, totalPrice)
    footerSubtitleTextView?.text = subtitleString

    updateFooter()

    if (vipUpdatePending) {
      vipUpdatePending = false
      setProgressVisible(false)
      onFooterNextClicked()
    }
  }

  /**
   * Only errors that arrive during a VIP change show the dialog. The stay button closes it, and
   * the continue button moves on without the change.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) fun onUpdateTransactionTicketsErrorEvent(
    updateTransactionTicketsErrorEvent: UpdateTicketsErrorEvent
  ) {
    bus.removeStickyEvent(updateTransactionTicketsErrorEvent)
    if (vipUpdatePending) {
      vipUpdatePending = false

      setProgressVisible(false)
      AlertDialog.Builder(this)
          .setTitle(R.string.error_setting_vip_title)
          .setMessage(R.string.error_setting_vip_message)
          .setPositiveButton(R.string.error_setting_vip_stay, { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() })
          .setNegativeButton(R.string.error_setting_vip_continue, { dialogInterface: DialogInterface, i: Int ->
            dialogInterface.dismiss()
            onFooterNextClicked()
          })
          .show()
    }

  }

  /**
   * Stored for the next Next click on the payment step; nothing is sent here.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPaymentBrandAndIssuerSelected(paymentBrandAndIssuerEvent: PaymentBrandAndIssuerEvent) {
    selectedBrand = paymentBrandAndIssuerEvent.brand
    selectedIssuer = paymentBrandAndIssuerEvent.issuer
  }

  /**
   * Shown without animation and without a back-stack entry, so going back from this step reaches
   * onBackPressed's cancel branch.
   */
  fun showTicketFragment(movieId: Int) {
    val fragment = TicketFragment.newInstance(
        intent.getIntExtra("scheduleId", 0), movieId
    )
    showFragment(fragment, false, false)
  }

  /**
   * The order of constants follows the flow, but transitions come only from advanceStep and
   * goBackStep.
   */
  enum class Step {
    TicketSelection,
    SeatSelection,
    VipUpsell,
    Review,
    Payment
  }

  /**
   * When there are no upsell extras the flow advances right away. Otherwise only the VIP extras
   * are added or removed, and the result arrives in the ticket-update handlers through
   * vipUpdatePending.
   */
  fun applyVipUpsell(apply: Boolean) {
    val currentTransaction = transactionService.currentTransaction
    val list = currentTransaction?.upSellExtras
    if (list.isNullOrEmpty()) {
      Timber.d("No upsell extras found, nothing to do")
      onFooterNextClicked()
      return
    }

    // Non-VIP upsell extras are skipped, so this list can be empty even when the upsell list is
    // not.
    val vipOptions = ArrayList<Extra>()
    for (extra in list) {
      if (extra.type === Extra.Type.VIP) {
        vipOptions.add(extra)
      }

    }

    // A missing transaction id closes the activity instead of sending a request.
    val transactionId = transactionService.currentTransaction?.transactionId
    if (transactionId == null) {
      Timber.w("No transaction ID?")
      finish()
      return
    }

    setProgressVisible(true)
    // Set before the request starts, so a quick reply still finds the pending flag set.
    vipUpdatePending = true
    if (apply) {
      transactionService.addExtras(transactionId, vipOptions)
    } else {
      transactionService.removeExtras(transactionId, vipOptions)
    }
  }

  companion object {
    /**
     * Opens the flow from a schedule, so the queue check in onCreate applies.
     */
    fun startForSchedule(activity: Activity, schedule: Schedule) {
      val intent = Intent(activity, TicketActivity::class.java)
      intent.putExtra("scheduleId", schedule.id)
      intent.putExtra("movieId", schedule.movieId)
      activity.startActivity(intent)
      activity.overridePendingTransition(
          R.anim.enter_from_bottom,
          R.anim.exit_to_bottom
      )
    }

    /**
     * skipQueue true bypasses the queue check in onCreate.
     */
    fun startForIds(
      activity: Activity,
      scheduleId: Int,
      movieId: Int,
      skipQueue: Boolean
    ) {
      val intent = Intent(activity, TicketActivity::class.java)
      intent.putExtra("scheduleId", scheduleId)
      intent.putExtra("movieId", movieId)
      intent.putExtra("skipQueue", skipQueue)
      activity.startActivity(intent)
      activity.overridePendingTransition(
          R.anim.enter_from_bottom,
          R.anim.exit_to_bottom
      )
    }
  }

}
