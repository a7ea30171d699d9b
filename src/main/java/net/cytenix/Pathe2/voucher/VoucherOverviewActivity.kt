package net.cytenix.Pathe2.voucher

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import event.VoucherSelectedEvent
import ff.c_2
import fragment.VoucherListFragment
import fragment.VoucherRegisterFragment
import javax.inject.Inject
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.base.BaseActivity2
import net.cytenix.Pathe2.data.entity.Voucher
import va.a_2
import viewmodel.VoucherOverviewViewModel

class VoucherOverviewActivity : BaseActivity2<VoucherOverviewViewModel>() {

    @Inject
    lateinit var bus: c_2

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * which AndroidX requires.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleScanResult(this, result)
        }

    override val layout: Int
        get() = R.layout.activity_voucher_management

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before any scan result arrives, because handleScanResult reads bus.
        BiosApplication.fromContext(this).component().inject(this)

        val listFragment = VoucherListFragment()
        val registerFragment = VoucherRegisterFragment.newInstance()

        // Vouchers chosen in the register fragment are added to this same list fragment instance.
        registerFragment.setOnVoucherSelectedListener(VoucherSelectionListener(listFragment))

        supportFragmentManager.beginTransaction().apply {
            b(R.id.voucherListFragment, listFragment)
            b(R.id.voucherRegisterFragment, registerFragment)
        }.h()
    }

    companion object {
        private fun handleScanResult(activity: VoucherOverviewActivity, result: ActivityResult) {
            val scanResult = a_2.g(result.resultCode, result.data)
            // A null scan result is ignored. A result whose value is null shows the "cancelled"
            // toast for Toast.LENGTH_LONG (1).
            if (scanResult != null) {
                if (scanResult.a() == null) {
                    Toast.makeText(activity, activity.getString(R.string.scan_cancelled), 1).show()
                } else {
                    activity.bus.l(VoucherSelectedEvent(scanResult.a()))
                }
            }
        }
    }

    class VoucherSelectionListener(
        private val fragment: VoucherListFragment
    ) : VoucherRegisterFragment.OnVoucherSelectedListener {

        override fun onVoucherSelected(voucher: Voucher) {
            fragment.addVoucher(voucher)
        }
    }
}
