/*
 * Confirming starts listening on RxBus for OnCancelTicketsEvent and then asks the view model to
 * cancel the order given in the arguments. The first event that arrives ends the listening and
 * settles the sheet: success calls the listener and closes it, failure re-enables the button. The
 * subscription also ends when the view is destroyed, so a late result never reaches released
 * views.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.galvitia.cgp.data.model.events.OnCancelTicketsEvent
import com.galvitia.cgp.databinding.BottomsheetCancelTicketBinding
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.viewmodel.TicketDetailViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import net.cytenix.Pathe2.R

/**
 * Asks the user to confirm the cancellation of one order (the ticket detail's cancel button). On
 * confirmation the order is cancelled for the signed-in user's email; a successful cancellation is
 * reported to [DeleteTicket] and closes the sheet, a failure shows its message.
 */
class BottomSheetCancelTicketFragment :
    BaseBottomSheetDialogFragment<BottomsheetCancelTicketBinding>(BottomsheetCancelTicketBinding::inflate) {

    /** Told when the order has been cancelled. */
    interface DeleteTicket {
        fun onDelete()
    }

    private val ticketDetailViewModel by lazy { getViewModel<TicketDetailViewModel>(factory) }

    private var deleteTicket: DeleteTicket? = null

    /**
     * The listening for the current attempt's result; at most one is kept, and it is disposed as
     * soon as a result arrives.
     */
    private var cancelResult: Disposable? = null

    companion object {
        const val PARAM_ORDER_REF = "param-order-ref"

        fun newInstance(orderRef: String, deleteTicket: DeleteTicket) = BottomSheetCancelTicketFragment().apply {
            arguments = Bundle().apply { putString(PARAM_ORDER_REF, orderRef) }
            // The listener sits in a field, not in the arguments, so a sheet that the system
            // re-creates has none and a success then only closes it.
            this.deleteTicket = deleteTicket
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing reference is passed on as an empty string.
        val orderRef = arguments?.getString(PARAM_ORDER_REF).orEmpty()
        binding.alertTitleCancelTicketTextview.text = getString(R.string.label_cancel_ticket_title)
        binding.alertDesCancelTicketTextview.text = getString(R.string.label_cancel_ticket_description)
        binding.progressbarCancelTicket.visibility = View.GONE
        binding.textviewCancelBottomsheet.text = getString(R.string.cancel_text)
        binding.textviewCancelBottomsheet.setOnClickListener { dismiss() }
        binding.textviewCancelConfirmation.text = getString(R.string.label_cancel_ticket_confirm)
        binding.textviewCancelConfirmation.setOnClickListener {
            // With no stored account the email sent is empty.
            val email = ticketDetailViewModel.realmDataSource.findUserAccount()?.email.orEmpty()
            binding.progressbarCancelTicket.visibility = View.VISIBLE
            binding.textviewCancelConfirmation.isEnabled = false
            // Dropping an earlier listening first keeps a single handler, so one result is never
            // handled twice.
            cancelResult?.dispose()
            // Listening starts before the cancel call, so a result published while that call runs
            // still reaches this sheet.
            cancelResult = RxBus.listen(OnCancelTicketsEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onCancelResult(it) }
            ticketDetailViewModel.cancelTicket(orderRef, email, context)
        }
    }

    private fun onCancelResult(event: OnCancelTicketsEvent) {
        // Only the first event counts; later ones for this attempt are ignored.
        cancelResult?.dispose()
        // The result may arrive after the view is gone, and then there is nothing left to update.
        if (view == null) return
        binding.progressbarCancelTicket.visibility = View.GONE
        binding.textviewCancelConfirmation.isEnabled = true
        if (event.isSuccess) {
            deleteTicket?.onDelete()
            dismiss()
        } else {
            Toast.makeText(currentContext, event.message.ifEmpty { getString(R.string.label_cancel_ticket_error) }, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        cancelResult?.dispose()
        super.onDestroyView()
    }
}
