/*
 * Hosts a Compose vouchers sheet inside a view-based bottom sheet. onViewCreated reads the ticket
 * id from the arguments and starts loading the ticket and the card in TicketViewModel. It then
 * sets the Compose content. VouchersBottomSheet gets the view model and two callbacks: close
 * dismisses this sheet, and advantages opens BottomSheetAdvantagesFragment with the loaded card's
 * id.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.databinding.BsVouchDrinksBitesBinding
import com.galvitia.cgp.viewmodel.TicketViewModel
import net.cytenix.Pathe2.R

class BottomSheetVouchersFragment : BaseBottomSheetDialogFragment<BsVouchDrinksBitesBinding>(BsVouchDrinksBitesBinding::inflate) {

    private val ticketDetailViewModel: TicketViewModel by lazy {
        ViewModelProvider(this, factory)[TicketViewModel::class.java]
    }

    /**
     * Stays empty when there are no arguments; newInstance(null) also gives "" because
     * Bundle.getString with a default returns the default for a null value.
     */
    var ticketId: String = ""

    @Composable
    private fun showContent() {
        MaterialTheme { showVouchersContent() }
    }

    @Composable
    private fun showVouchersContent() {
        VouchersBottomSheet(ticketDetailViewModel, ::onCloseClicked, ::onAdvantagesClicked)
    }

    private fun onCloseClicked() {
        dismiss()
    }

    /**
     * Passes an empty id when the card has not loaded yet, and shows nothing when mainActivity is
     * null.
     */
    private fun onAdvantagesClicked() {
        mainActivity?.run {
            BottomSheetAdvantagesFragment.newInstance((ticketDetailViewModel.card.value?.id)
                ?: "")
                .show(this.supportFragmentManager, "advantages")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       arguments?.run {
            ticketId = getString(ARG_TICKET_ID, "")
        }

        // Loading starts before setContent, so the composable reads from a view model that already
        // has requests in flight.
        ticketDetailViewModel.loadTicket(ticketId)
        ticketDetailViewModel.loadCard()

        // The safe call means no content is set when the layout lacks this ComposeView.
        view.findViewById<ComposeView>(R.id.bs_drink_bites_compose_view)?.setContent { showContent() }
    }


    companion object {
        const val TAG = "BottomSheetVouchers"

        private const val ARG_TICKET_ID = "ARG_TICKET_ID"

        fun newInstance(
            ticketId: String?,
        ) = BottomSheetVouchersFragment().apply {
            arguments = bundleOf(
                ARG_TICKET_ID to ticketId,
            )
        }
    }
}
