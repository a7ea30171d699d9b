/*
 * Shows the outcome of a payment: a PaymentResult is rebuilt from two intent extras, the toolbar
 * title is chosen by its auth result, and one fragment is swapped into the content container. The
 * two start helpers fill those extras, either from a redirect URL's query parameters or from an
 * existing PaymentResult. Authorised and pending results clear the queueing service and reset the
 * transaction service before their fragment is shown. While resumed, the activity listens on the
 * event bus for sticky cancel-transaction success and error events and answers each with a dialog.
 */
package net.cytenix.Pathe2.payment

import javax.inject.Inject

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.base.BaseActivity
import net.cytenix.Pathe2.data.entity.APIError
import net.cytenix.Pathe2.data.entity.PaymentResult
import net.cytenix.Pathe2.data.entity.TransactionOverview
import net.cytenix.Pathe2.events.error.ErrorEvent
import net.cytenix.Pathe2.images.QueueingService
import net.cytenix.Pathe2.images.TransactionService
import net.cytenix.Pathe2.home.TicketDetailFragment
import net.cytenix.Pathe2.util.DisplayUtils.StatusBarHeightHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PaymentActivity : BaseActivity() {
    /**
     * Set once in onCreate just before showPaymentResult reads it; nullable, so every read goes
     * through a safe call.
     */
    private var paymentResult: PaymentResult? = null

    /**
     * These views are only usable after ButterKnife.bind in onCreate.
     */
    @BindView(R.id.header) protected lateinit var headerView: View
    @BindView(R.id.content) protected lateinit var content: View
    @BindView(R.id.root) protected lateinit var rootView: View
    @BindView(R.id.toolbar) protected lateinit var toolbar: Toolbar
    @BindView(R.id.toolbarTitle) protected lateinit var toolbarTitle: TextView

    /**
     * Filled by the inject call in onCreate, which must run before showPaymentResult; calling it
     * earlier would touch an uninitialised lateinit property.
     */
    @Inject lateinit var transactionService: TransactionService
    @Inject lateinit var queueingService: QueueingService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)

        ButterKnife.bind(this)

        // Push header and content below the status bar
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            // Each dispatch replaces the top padding with the current inset rather than adding to
            // it, so repeated dispatches don't stack; the insets are returned unconsumed so child
            // views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, OnApplyWindowInsetsListener { _, insets ->

                val topInset = insets.systemWindowInsetTop

                headerView().setPadding(
                        headerView().paddingLeft,
                        topInset,
                        headerView().paddingRight,
                        headerView().paddingBottom)

                contentView().setPadding(
                        contentView().paddingLeft,
                        topInset,
                        contentView().paddingRight,
                        contentView().paddingBottom)

                insets
            })
        } else {
            // On older API levels no insets are dispatched, so the top padding is set once from
            // the measured status bar height.
            val topInset = StatusBarHeightHelper.getStatusBarHeight(this)

            headerView.setPadding(
                    headerView.paddingLeft,
                    topInset,
                    headerView.paddingRight,
                    headerView.paddingBottom)

            content.setPadding(
                    content.paddingLeft,
                    topInset,
                    content.paddingRight,
                    content.paddingBottom)
        }


        BiosApplication.fromContext(this).biosComponent.inject(this)

        ViewCompat.setElevation(headerView, resources.getDimension(R.dimen.toolbar_elevation))
        val result = PaymentResult()
        // These extra keys must match the ones written in both start helpers, spelling included,
        // or the values arrive as null.
        result.setAuthResult(intent.getStringExtra("authResult"))
        // The merchant reference is only set when the extra exists, as happens when the redirect
        // URL lacks that query parameter.
        intent.getStringExtra("transationId")?.let { result.setMerchantReference(it) }

        paymentResult = result
        setupToolbar()


        showPaymentResult()
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content, fragment)
        transaction.commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back)

            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun showPaymentResult() {
        // Three outcomes: AUTHORISED shows ticket details, PENDING shows PaymentFragment with a
        // pending title, and any other value, including a null result, shows PaymentFragment with
        // an error title.
        if (paymentResult?.authResult === PaymentResult.AuthResult.AUTHORISED) {
            // Only the authorised and pending branches clear queue and transaction state; an error
            // leaves them as they were.
            queueingService.clear()

            transactionService.reset(true)
            toolbarTitle.text = getString(R.string.payment_complete)
            val overview = TransactionOverview()
            // The ticket detail fragment is keyed only by the merchant reference, which may be
            // null if the extra was absent.
            overview.transactionId = paymentResult?.merchantReference
            showFragment(TicketDetailFragment.Factory.newInstance(overview, true))
        } else {
            if (paymentResult?.authResult === PaymentResult.AuthResult.PENDING) {
                queueingService.clear()

                transactionService.reset(true)
                toolbarTitle.text = getString(R.string.payment_pending)
            } else {
                toolbarTitle.text = getString(R.string.payment_error)
            }

            val fragment = PaymentFragment.newInstance(paymentResult?.merchantReference, paymentResult?.authResult)
            showFragment(fragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed; sticky events posted while paused are still delivered on
        // the next resume.
        bus.register(this)
    }

    override fun onPause() {
        super.onPause()
        bus.unregister(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 101 is handled; result code 1000 is passed on to this activity's
        // caller, while RESULT_OK finishes without setting a result here.
        if (requestCode == 101 && (resultCode == Activity.RESULT_OK || resultCode == 1000)) {
            if (resultCode == 1000) {
                setResult(1000)
            }
            finish()
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCancelTransactionErrorEvent(event: ErrorEvent) {
        // The sticky event is removed first so that re-registering in onResume does not deliver
        // it, and show the dialog, again.
        bus.removeStickyEvent(event)

        val error = event.error
        if (error is APIError) {
            // Compared ignoring case; a null code falls through to the generic message.
            if ("missing_header".equals(error.getCode(), ignoreCase = true)) {
                AlertDialog.Builder(this)
                        .setMessage(R.string.error_canceling_order_not_logged_in)
                        .show()
                return
            }
        }

        AlertDialog.Builder(this)
                .setMessage(R.string.error_canceling_order)
                .show()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCancelTransactionEvent(event: net.cytenix.Pathe2.events.CancelTransactionEvent) {
        bus.removeStickyEvent(event)
        // Only the success dialog finishes the activity, and only when OK is pressed; the error
        // dialogs leave it open.
        AlertDialog.Builder(this)
                .setMessage(R.string.success_canceling_order)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .show()
    }

    /**
     * Used by the insets listener to reach the bound views.
     */
    protected fun contentView(): View {
        return content
    }

    protected fun headerView(): View {
        return headerView
    }

    companion object {
        /**
         * Missing query parameters are stored as null extras, which onCreate tolerates for the
         * merchant reference.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, PaymentActivity::class.java)

            val uri = android.net.Uri.parse(url)
            intent.putExtra("transationId", uri.getQueryParameter("merchantReference"))
            intent.putExtra("authResult", uri.getQueryParameter("authResult"))

            context.startActivity(intent)
        }

        fun start(context: Context, result: PaymentResult) {
            val intent = Intent(context, PaymentActivity::class.java)
            // Both values are turned into strings so that onCreate can read them back through the
            // same extras path as the URL variant.
            intent.putExtra("transationId", result.getMerchantReference().toString())
            intent.putExtra("authResult", result.getAuthResult().toString())
            context.startActivity(intent)
        }
    }
}
