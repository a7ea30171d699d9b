package com.galvitia.cgp.ui.fragment

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.viewmodel.TicketViewModel

/** The actions of the profile's cards section: kind 15 opens the scan of a card to add. */
class FragmentActionClickListener(
    private val fragmentManager: FragmentManager,
    private val ticketViewModel: TicketViewModel,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 15) ScanFragment().show(fragmentManager, "AddCardFragment")
    }
}
