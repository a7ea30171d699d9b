/*
 * Shows vouchers in two fragments, a list and a register form, and links them so that each voucher
 * the register fragment adds is passed to the list fragment. start() puts the flow context into
 * the intent as the enum name, and onCreate reads it back with valueOf to build both fragments. On
 * recreation the restored fragments are found by container id and only the listener is set again.
 * A result launcher parses each returned activity result as a barcode scan and either shows a
 * cancel toast or posts the scanned text on the injected event bus.
 */
package net.cytenix.Pathe2.voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import net.cytenix.Pathe2.events.QRCodeScannedEvent
import org.greenrobot.eventbus.EventBus
import net.cytenix.Pathe2.voucher.VoucherListFragment
import net.cytenix.Pathe2.voucher.VoucherRegisterFragment
import javax.inject.Inject
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.base.BaseActivity2
import net.cytenix.Pathe2.data.entity.Voucher
import com.google.zxing.integration.android.IntentIntegrator
import bindings.ActivityVoucherManagementBindingImpl

class VoucherOverviewActivity : BaseActivity2<ActivityVoucherManagementBindingImpl>() {

    @Inject
    lateinit var bus: EventBus

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, which the result API requires; every result goes to handleScanResult.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleScanResult(this, result)
        }

    override fun getLayout(): Int = R.layout.activity_voucher_management

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills bus, which handleScanResult reads when posting a scanned code.
        BiosApplication.fromContext(this).biosComponent.inject(this)

        // After recreation the fragment manager has already restored both fragments; reconnect them.
        val restoredList = supportFragmentManager.findFragmentById(R.id.voucherListFragment) as? VoucherListFragment
        val restoredRegister = supportFragmentManager.findFragmentById(R.id.voucherRegisterFragment) as? VoucherRegisterFragment
        // Both fragments must be restored to take this path; if either is missing, new fragments
        // are added. The listener is a plain field that is not saved with the fragment, so it has
        // to be set again here.
        if (restoredList != null && restoredRegister != null) {
            restoredRegister.listener = VoucherSelectionListener(restoredList)
            // Returning here keeps the add transaction below from putting second copies into the
            // containers.
            return
        }

        // The flow the vouchers are shown for; start() always puts it.
        val flowContext = FlowContext.valueOf(intent.getStringExtra(EXTRA_FLOW_CONTEXT)!!)
        // The !! throws if the extra is absent, and valueOf throws on any name that is not a
        // FlowContext constant.
        val listFragment = VoucherListFragment.newInstance(flowContext)
        val registerFragment = VoucherRegisterFragment.newInstance(flowContext)

        // Set before the commit, so the register fragment has its listener from its first
        // lifecycle callback.
        registerFragment.listener = VoucherSelectionListener(listFragment)

        supportFragmentManager.beginTransaction().apply {
            add(R.id.voucherListFragment, listFragment)
            add(R.id.voucherRegisterFragment, registerFragment)
        }.commit()
    }

    companion object {
        private const val EXTRA_FLOW_CONTEXT = "flowContext"

        /**
         * Passes the name as a String, which is the form onCreate decodes with
         * FlowContext.valueOf.
         */
        fun start(context: Context, flowContext: FlowContext) {
            context.startActivity(
                Intent(context, VoucherOverviewActivity::class.java).putExtra(EXTRA_FLOW_CONTEXT, flowContext.name)
            )
        }

        private fun handleScanResult(activity: VoucherOverviewActivity, result: ActivityResult) {
            val scanResult = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
            if (scanResult != null) {
                // A parsed result whose contents are null is treated as a cancelled scan.
                if (scanResult.contents == null) {
                    // The literal 1 is the value of Toast.LENGTH_LONG.
                    Toast.makeText(activity, activity.getString(R.string.scan_cancelled), 1).show()
                } else {
                    activity.bus.post(QRCodeScannedEvent(scanResult.contents))
                }
            }
        }
    }

    class VoucherSelectionListener(
        private val fragment: VoucherListFragment
    ) : VoucherRegisterFragment.Listener {

        /**
         * Hands each voucher added in the register form to the list fragment.
         */
        override fun onVoucherAdded(voucher: Voucher) {
            fragment.registerVoucher(voucher)
        }

        override fun onAddResult(result: Boolean) {
        }
    }

    /**
     * Where the vouchers are looked at: in the ticket flow they can be added to the order, from the
     * account only registered.
     */
    enum class FlowContext {
        TICKET,
        ACCOUNT
    }
}
