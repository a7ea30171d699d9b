package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.databinding.ViewCardsListItemBinding
import com.galvitia.cgp.viewmodel.TicketViewModel
import listener.AccountNavigationListener
import net.cytenix.Pathe2.R

/**
 * CardProfileAdapter's second row: the user's prepaid cards (MyPrepaidsAdapter, which shows the buy
 * and add buttons when there is none) under the section title; the skeleton shows until bound.
 */
class ListCardsViewHolder(val binding: ViewCardsListItemBinding, val context: Context, val account: UserAccount?) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun getInstance(parent: ViewGroup, context: Context, account: UserAccount?): ListCardsViewHolder =
            ListCardsViewHolder(
                ViewCardsListItemBinding.inflate(LayoutInflater.from(context), parent, false), context, account
            )
    }

    /** [type] names the cards listed; "CARD_PREPAYD" titles the section with the user's places. */
    fun bind(
        supportFragmentManager: FragmentManager,
        prepaids: List<Prepaid>,
        openCardListener: AccountNavigationListener,
        type: String,
        ticketViewModel: TicketViewModel
    ) {
        binding.skeletonPreCards.root.visibility = View.GONE
        binding.textviewMultiCardSectionTitle.text =
            context.getString(if (type == "CARD_PREPAYD") R.string.label_ticket_my_places else R.string.label_ticket_my_cards)
        binding.recyclerViewCardsList.visibility = View.VISIBLE
        binding.recyclerViewCardsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerViewCardsList.adapter =
            MyPrepaidsAdapter(supportFragmentManager, context, prepaids, ticketViewModel, openCardListener)
    }
}
