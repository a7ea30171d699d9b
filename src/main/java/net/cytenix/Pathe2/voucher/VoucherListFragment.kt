/*
 * Lists the user's vouchers in a RecyclerView. The flow context read from the arguments decides
 * whether remaining amounts are shown and whether a lost login closes the screen. The list reloads
 * on every resume, and the fragment is registered with the event bus only between onResume and
 * onPause. While registered, selection events add vouchers to or remove them from the transaction
 * service, and a valid-voucher event finishes the activity. registerVoucher records the new code
 * so that the next load marks that voucher as new.
 */
package net.cytenix.Pathe2.voucher

import timber.log.Timber

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.base.BaseFragment
import net.cytenix.Pathe2.data.entity.APIError
import net.cytenix.Pathe2.data.entity.Voucher
import net.cytenix.Pathe2.events.ValidVoucherSelectedEvent
import net.cytenix.Pathe2.events.VoucherSelectedForTransactionEvent
import net.cytenix.Pathe2.events.VoucherUnselectedForTransactionEvent
import net.cytenix.Pathe2.home.adapter.VoucherAdapter
import net.cytenix.Pathe2.images.SessionService
import net.cytenix.Pathe2.images.TransactionService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.voucher.VoucherOverviewActivity.FlowContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoucherListFragment : BaseFragment() {

  private var voucherAdapter: VoucherAdapter? = null
  private var unbinder: Unbinder? = null

  @Inject
  lateinit var bus: EventBus
  @Inject
  lateinit var userService: UserService
  @Inject
  lateinit var sessionService: SessionService
  @Inject
  lateinit var transactionService: TransactionService

  @BindView(R.id.container)
  lateinit var container: ViewGroup
  @BindView(R.id.recyclerView)
  lateinit var voucherRecyclerView: RecyclerView
  @BindView(R.id.no_vouchers_message)
  lateinit var noVouchersMessage: TextView
  @BindView(R.id.backButton)
  lateinit var backButton: ImageView

  // state
  lateinit var flowContext: FlowContext
  /**
   * Holds the codes registered through this instance. The list is never cleared, so those vouchers
   * stay marked new on every later load.
   */
  private val selectedVoucherCodes = ArrayList<String>()

  /**
   * Injection happens in onAttach, before onCreateView and onResume read the injected services.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)

    val biosComponent = BiosApplication.fromContext(context).biosComponent
    biosComponent.inject(this)
  }

  @OnClick(R.id.backButton)
  fun onBackClick() {
    activity?.finish()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_voucher_list, container, false)
    unbinder = ButterKnife.bind(this, view)

    // The value comes from newInstance. A missing argument fails on the !!, and an unknown name
    // makes valueOf throw.
    flowContext = FlowContext.valueOf(arguments?.getString(KEY_FLOW_CONTEXT)!!)

    val context = voucherRecyclerView.context
    voucherRecyclerView.layoutManager = LinearLayoutManager(activity)

    // Remaining amounts are shown only in the TICKET flow.
    val showRemainingAmount = flowContext === FlowContext.TICKET
    val adapter = VoucherAdapter(disposables, context, showRemainingAmount)
    voucherAdapter = adapter

    voucherRecyclerView.adapter = adapter
    val touchCallback = VoucherItemTouchCallback(adapter)

    // ItemTouchHelper routes touch gestures on the list to VoucherItemTouchCallback, which works
    // on the same adapter.
    val touchHelper = ItemTouchHelper(touchCallback)
    touchHelper.attachToRecyclerView(voucherRecyclerView)

    return view
  }

  override fun onDestroyView() {
    unbinder?.unbind()
    super.onDestroyView()
  }

  /**
   * The activity finishes only when all three hold: transaction mode, the TICKET flow and no
   * login. flowContext must already be set by onCreateView.
   */
  fun closeIfNotLoggedIn(transactionMode: Boolean) {
    if (transactionMode) {
      if (flowContext === FlowContext.TICKET) {
        val loggedIn = sessionService.isLoggedIn()
        if (!loggedIn) {
          activity?.finish()
        }
      }
    }
  }

  override fun onPause() {
    super.onPause()

    // Unregistering here pairs with the register in onResume, so events reach this fragment only
    // while it is resumed.
    bus.unregister(this)
  }

  override fun onResume() {
    super.onResume()

    bus.register(this)

    loadVouchers()
  }

  /**
   * MAIN mode delivers these events on the main thread, whatever thread posted them.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onVoucherSelectedForTransactionEvent(event: VoucherSelectedForTransactionEvent) {
    transactionService.addVoucher(event.voucher)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onVoucherUnselectedForTransactionEvent(event: VoucherUnselectedForTransactionEvent) {
    transactionService.removeVoucher(event.voucher)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onValidVoucherSelectedEvent(event: ValidVoucherSelectedEvent) {
    activity?.finish()
  }

  private fun loadVouchers() {
    // When logged out, no request is made and the adapter keeps whatever it last showed.
    if (!sessionService.isLoggedIn()) {
      // Vouchers are only loaded when logged in, so hide the message
      noVouchersMessage.visibility = View.GONE
    } else {
      val vouchersSingle = userService.getVouchers()

      // Only an APIError cause with the code "user_has_no_vouchers" shows the message. Any other
      // failure is just logged.
      val vouchersErrorHandler = { throwable: Throwable ->
        Timber.e(throwable, "Retrieving vouchers has failed.")

        val cause = throwable.cause

        if (cause is APIError && (cause as APIError?)!!.code == "user_has_no_vouchers") {
          // User has no vouchers.
          val noVouchersMessage = noVouchersMessage
          noVouchersMessage.setText(R.string.no_vouchers_message)
          noVouchersMessage.visibility = View.VISIBLE
        }
      }

      // Vouchers whose code was registered here are flagged new before they reach the adapter. An
      // empty list shows the no-vouchers message.
      val vouchersLoadedHandler = { vouchers: List<Voucher> ->
        // Account for new vouchers
        vouchers.forEach {
          if (selectedVoucherCodes.contains(it.voucherCode)) {
            it.new = true
          }
        }

        voucherAdapter?.replaceVouchers(vouchers)

        noVouchersMessage.visibility = if (vouchers.isEmpty()) View.VISIBLE else View.GONE

        Timber.d("Successfully retrieved vouchers.")
      }

      disposables += vouchersSingle.subscribeBy(vouchersErrorHandler, vouchersLoadedHandler)
    }
  }

  /**
   * The toast appears only in the TICKET flow while logged in. The code is recorded in every case,
   * but the reload fetches only when logged in.
   */
  fun registerVoucher(voucher: Voucher) {
    if (flowContext === FlowContext.TICKET) {
      if (sessionService.isLoggedIn()) {
        // In the ticket flow, tell the user the registered voucher can be added to the transaction.
        context?.let {
          Toast.makeText(it,
                  R.string.voucher_registered_add_to_transaction, Toast.LENGTH_LONG).show()
        }
      }
    }

    selectedVoucherCodes.add(voucher.voucherCode)

    loadVouchers()
  }

  companion object {
    private const val KEY_FLOW_CONTEXT = "flow_context"

    /**
     * Creates [VoucherListFragment]
     *
     * @param flowContext the flow the voucher list is shown in
     */
    fun newInstance(flowContext: FlowContext): VoucherListFragment {
      // The flow context is stored by enum name, and onCreateView turns it back with valueOf.
      val fragment = VoucherListFragment()

      val inputArguments = Bundle()
      inputArguments.putString(KEY_FLOW_CONTEXT, flowContext.name)
      fragment.arguments = inputArguments

      return fragment
    }
  }
}
