/*
 * Lets the user type or scan a voucher code, checks it as it is typed, and submits it either to
 * the current transaction or to the user's account. The text watcher sets the look of the input,
 * and the add button picks a route from the flow context read in onCreate and from the login
 * state. Account registration runs as an Rx call held in registerDisposable, while transaction
 * adds and scans report back as sticky bus events. The fragment joins the bus just before a submit
 * or scan and leaves it once a result or cancel arrives, or the view is torn down; showResult and
 * setLoading undo the loading state that the add button sets.
 */
package net.cytenix.Pathe2.voucher

import timber.log.Timber

import android.content.Context
import android.os.Bundle
import com.google.zxing.integration.android.IntentIntegrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.account.AccountActivity
import net.cytenix.Pathe2.base.BaseFragment
import net.cytenix.Pathe2.data.entity.APIError
import net.cytenix.Pathe2.data.entity.Voucher
import net.cytenix.Pathe2.events.CardAddedEvent
import net.cytenix.Pathe2.events.QRCodeScannedEvent
import net.cytenix.Pathe2.events.ScanCancelledEvent
import net.cytenix.Pathe2.events.ScanResultEvent
import net.cytenix.Pathe2.events.VoucherAddedToTransactionEvent
import net.cytenix.Pathe2.images.MovieService
import net.cytenix.Pathe2.images.SessionService
import net.cytenix.Pathe2.images.TransactionService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.util.DisplayUtils
import net.cytenix.Pathe2.voucher.VoucherOverviewActivity.FlowContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoucherRegisterFragment : BaseFragment() {
    /**
     * Callbacks to the host: onVoucherAdded fires only after an account registration succeeds,
     * with the returned voucher, and onAddResult only after a transaction add event, with its
     * success flag.
     */
    interface Listener {
        fun onVoucherAdded(voucher: Voucher)

        fun onAddResult(result: Boolean)
    }

    /**
     * Set in onCreate from the "voucherFlowContext" argument; TICKET hides the add-voucher label
     * and ACCOUNT always sends the code to account registration.
     */
    private lateinit var flowContext: FlowContext

    @Inject
    lateinit var movieService: MovieService

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var sessionService: SessionService

    @Inject
    lateinit var transactionService: TransactionService

    @BindView(R.id.vmEtNumber)
    lateinit var voucherNumberEditText: EditText

    @BindView(R.id.vmLabel)
    lateinit var voucherNumberLabel: TextView

    @BindView(R.id.vmBtnAddVoucher)
    lateinit var btnAddVoucher: View

    @BindView(R.id.vmErrorLabel)
    lateinit var voucherNumberErrorLabel: TextView

    @BindView(R.id.vmAddVoucherInputContainer)
    lateinit var voucherInputContainer: ConstraintLayout

    @BindView(R.id.vmAddVoucherLabel)
    lateinit var addVoucherLabel: View

    @BindView(R.id.vmEmbeddedClearButton)
    lateinit var embeddedClearButton: View

    @BindView(R.id.vmVoucherCameraButton)
    lateinit var voucherCameraButton: ImageView

    @BindView(R.id.vmLoadingCircle)
    lateinit var loadingCircle: View

    /**
     * Optional; callbacks are simply skipped while it is null.
     */
    var listener: Listener? = null

    private var butterKnifeUnbinder: Unbinder? = null

    /**
     * Holds the pending account registration so a new submit or onDestroyView can dispose it
     * before it reaches the views.
     */
    private var registerDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach so every @Inject field is set before onCreate and before any
        // view callback reads it.
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments or holds a name that is not a FlowContext
        // constant, so it must be built through newInstance.
        flowContext = FlowContext.valueOf(arguments!!.getString("voucherFlowContext", null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_voucher_register, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Bound views must not be touched after this, so the bus and any pending request are released.
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
        registerDisposable?.dispose()
        registerDisposable = null
        butterKnifeUnbinder?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before any @BindView field is read; the returned unbinder is released
        // in onDestroyView.
        butterKnifeUnbinder = ButterKnife.bind(this, view)

        ViewCompat.setOnApplyWindowInsetsListener(view, WindowInsetsListener(view))

        // Start with an empty voucher number.
        voucherNumberEditText.setText("")

        if (flowContext == FlowContext.TICKET) {
            addVoucherLabel.visibility = View.GONE
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val isNumberEmpty = TextUtils.isEmpty(s.toString())
                val context = voucherNumberLabel.context ?: return

                voucherNumberLabel.visibility = if (isNumberEmpty) View.INVISIBLE else View.VISIBLE
                btnAddVoucher.visibility = if (isNumberEmpty) View.GONE else View.VISIBLE
                // The clear button is shown only by a failed result, and any edit hides it again.
                embeddedClearButton.visibility = View.GONE
                voucherCameraButton.visibility = if (isNumberEmpty) View.VISIBLE else View.GONE

                // Resets the text colour and border that showResult sets to the error look.
                voucherNumberEditText.setTextColor(ContextCompat.getColor(context, R.color.black))
                voucherInputContainer.setBackgroundResource(
                    if (isNumberEmpty) R.drawable.border_rounded_grey else R.drawable.border_rounded_yellow
                )

                voucherNumberEditText.text?.toString()?.let { voucherNumber ->
                    val validationError = movieService.validate(voucherNumber)
                    if (TextUtils.isEmpty(validationError)) {
                        voucherNumberErrorLabel.visibility = View.GONE
                    } else {
                        voucherNumberLabel.visibility = View.GONE
                        voucherNumberErrorLabel.text = validationError
                        voucherNumberErrorLabel.visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }

        voucherNumberEditText.addTextChangedListener(textWatcher)

        // Asked for after the listener is installed so the current insets are sent to it right
        // away.
        ViewCompat.requestApplyInsets(view)
    }

    @OnClick(R.id.vmBtnAddVoucher)
    fun onEmbeddedAddButtonClicked(view: View) {
        DisplayUtils.hideKeyboard(view)

        val voucherNumber = voucherNumberEditText.text?.toString()
        val transaction = transactionService.currentTransaction
        val transactionId = transaction?.transactionId

        // Joining before the request lets the transaction result event reach this fragment;
        // because the subscribers are sticky, an event posted before this point is still
        // delivered.
        if (!bus.isRegistered(this)) {
            bus.register(this)
        }

        // When used within the Account module, the added voucher is registered to the user instead of being
        // added to a transaction.
        if (flowContext != FlowContext.ACCOUNT) {
            // Guests add the voucher to the current transaction, while logged-in users register it
            // on their account even in the ticket flow.
            if (!sessionService.isLoggedIn) {
                if (transactionId != null && voucherNumber != null) {
                    transactionService.addVoucherToTransaction(transactionId, voucherNumber)
                } else {
                    Timber.w("Context is wrong or IDs are missing!")
                    // No result event will arrive to unregister, so it is done here, and the early
                    // return skips setLoading so the controls stay enabled.
                    if (bus.isRegistered(this)) {
                        bus.unregister(this)
                    }
                    return
                }
            } else {
                registerVoucher(voucherNumber)
            }
        } else {
            registerVoucher(voucherNumber)
        }
        // Loading is cleared by showResult, called from the Rx callbacks or from the transaction
        // event.
        setLoading(true)
    }

    @OnClick(R.id.vmEmbeddedClearButton)
    fun onEmbeddedClearButtonClicked() {
        voucherNumberEditText.setText("")
    }

    @OnClick(R.id.vmVoucherCameraButton)
    fun onCameraClicked() {
        // Joining lets the scanned code or the cancel, posted by the host, reach the handlers
        // below.
        if (!bus.isRegistered(this)) {
            bus.register(this)
        }

        val activity = activity ?: return
        val scanIntegrator = IntentIntegrator(activity)
        // Only QR codes are accepted, scanned with camera id 0, with no beep and with rotation
        // allowed.
        scanIntegrator.setDesiredBarcodeFormats(*arrayOf("QR_CODE"))
        scanIntegrator.setPrompt(activity.getString(R.string.scan_a_qr_code))
        scanIntegrator.setCameraId(0)
        scanIntegrator.setBeepEnabled(false)
        scanIntegrator.setOrientationLocked(false)
        // The host's registered launcher takes the result and posts the scanned code on the bus.
        when (activity) {
            is VoucherOverviewActivity -> activity.launcher.launch(scanIntegrator.createScanIntent())
            is AccountActivity -> activity.scanLauncher.launch(scanIntegrator.createScanIntent())
        }
    }

    private fun registerVoucher(voucherNumber: String?) {
        // A null number sends no request.
        if (voucherNumber == null) return
        // Disposing any earlier request ensures that only the latest submit updates the views.
        registerDisposable?.dispose()
        registerDisposable = userService.addVoucher(voucherNumber).subscribeBy(onError = { throwable ->
            showResult(false, (throwable.cause as? APIError)?.message)
        }, onSuccess = { voucher ->
            listener?.onVoucherAdded(voucher)
            showResult(true)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onVoucherAddedToTransactionEvent(event: VoucherAddedToTransactionEvent) {
        // Removing the sticky event stops a later registration from replaying the same result.
        bus.removeStickyEvent(event)
        showResult(event.isSuccess, event.message)
        listener?.onAddResult(event.isSuccess)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onCardAddedToTransactionEvent(event: CardAddedEvent) {
        bus.removeStickyEvent(event)
        // Only a failure changes the views, showing the event's error message; success leaves the
        // input unchanged.
        if (!event.isSuccess) {
            voucherNumberErrorLabel.visibility = View.VISIBLE
            voucherNumberErrorLabel.setText(event.error.message)
        }
        bus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onScannerEvent(event: ScanResultEvent) = voucherNumberEditText.setText(event.code)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onQRCodeScannedEvent(event: QRCodeScannedEvent) {
        bus.removeStickyEvent(event)
        // The scanned code goes through the same watcher validation as typed input, and the scan
        // is finished, so the fragment leaves the bus.
        voucherNumberEditText.setText(event.code)
        bus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onQRCodeScanCanceledEvent(event: ScanCancelledEvent) {
        // A cancel leaves the input untouched and only clears the event and the bus registration.
        bus.removeStickyEvent(event)

        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
    }

    /**
     * Ends a submit: success clears the field, and the watcher then returns it to the empty state
     * with the camera button shown; failure shows the red error look. For example, the message
     * "unknown_message" is replaced by the localized not-found text, and any other message is
     * shown as given.
     */
    private fun showResult(success: Boolean, message: String? = null) {
        setLoading(false)
        if (success) {
            voucherNumberEditText.setText("")
        } else {
            val context = btnAddVoucher.context ?: return
            voucherNumberErrorLabel.visibility = View.VISIBLE
            embeddedClearButton.visibility = View.VISIBLE
            voucherNumberLabel.visibility = View.GONE
            btnAddVoucher.visibility = View.GONE
            voucherInputContainer.setBackgroundResource(R.drawable.border_rounded_red)
            voucherNumberEditText.setTextColor(ContextCompat.getColor(context, R.color.unknown_code))
            voucherNumberErrorLabel.text =
                if ("unknown_message" == message) context.getString(R.string.this_code_is_not_found) else message
        }

        // The result is final, so the fragment leaves the bus until the next submit or scan.
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Disabling both buttons while a request is pending blocks a second submit or a scan.
        btnAddVoucher.isEnabled = !isLoading
        voucherCameraButton.isEnabled = !isLoading
        loadingCircle.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object Factory {
        /**
         * Stores the enum name so that onCreate can rebuild it with FlowContext.valueOf.
         */
        fun newInstance(flowContext: FlowContext): VoucherRegisterFragment =
            VoucherRegisterFragment().apply {
                arguments = Bundle().apply {
                    putString("voucherFlowContext", flowContext.name)
                }
            }
    }
}
