/*
 * Shows a bottom sheet after a card is added, with two choices. One asks the hosting MainActivity
 * to open the tickets and leaves the sheet open. The other saves a preference to hide this sheet
 * and then dismisses it.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.databinding.BottomsheetScanCardSuccessBinding
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.viewmodel.TicketViewModel

class BottomSheetAddCardSuccessFragment :
        BaseBottomSheetDialogFragment<BottomsheetScanCardSuccessBinding>(BottomsheetScanCardSuccessBinding::inflate) {

    /**
     * Created lazily from this fragment's own ViewModelStore with the inherited factory, so each
     * sheet instance gets its own TicketViewModel.
     */
    private val mViewModel: TicketViewModel by lazy { createMViewModel() }

    private fun createMViewModel(): TicketViewModel {
        val factory = this.factory
        val owner = this
        val provider = ViewModelProvider(
                owner.viewModelStore,
                factory,
                owner.defaultViewModelCreationExtras
        )
        return provider[TicketViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.returnTicketButton.setOnClickListener {
            (activity as MainActivity).openTickets()
        }

        binding.dontDisplayButton.setOnClickListener {
            mViewModel.saveHideScanSuccessBS(true)
            dismiss()
        }
    }

}
