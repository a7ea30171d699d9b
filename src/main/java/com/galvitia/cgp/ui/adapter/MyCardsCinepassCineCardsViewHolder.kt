/*
 * Builds the card row of the profile's cards list. getInstance inflates the row, and bind swaps
 * the skeleton for a horizontal list driven by TicketCardsAdapter. The fragment passed to bind
 * must be a MyAccountFragmentCommon, because bind casts it and any other fragment throws a
 * ClassCastException.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.TicketCardsAdapter
import com.galvitia.cgp.data.model.db.Advantage
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.databinding.AdapterMultiCardsBinding
import com.galvitia.cgp.ui.fragment.MyAccountFragmentCommon
import com.galvitia.cgp.viewmodel.TicketViewModel
import listener.AccountNavigationListener
import listener.CinepassLinkOpener

/**
 * CardProfileAdapter's first row: the user's Cinepass and Cine cards side by side, one card row each
 * (TicketCardsAdapter); the skeleton shows until the cards are bound. The advantages of the cards
 * open from each card through the open-card listener.
 */
class MyCardsCinepassCineCardsViewHolder(val binding: AdapterMultiCardsBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The layout is inflated against the parent for its layout params but is not attached,
         * because RecyclerView attaches the holder's view itself.
         */
        fun getInstance(parent: ViewGroup, context: Context): MyCardsCinepassCineCardsViewHolder =
            MyCardsCinepassCineCardsViewHolder(
                AdapterMultiCardsBinding.inflate(LayoutInflater.from(context), parent, false), context
            )
    }

    /**
     * Each call builds a new layout manager and adapter, so binding again replaces the whole card
     * list. A null cardsList is handed on to TicketCardsAdapter as it is.
     */
    fun bind(
        cardsList: List<Card>?,
        advantageList: List<Advantage>?,
        ticketViewModel: TicketViewModel,
        userAccount: UserAccount?,
        openCardListener: AccountNavigationListener,
        openCinepassURLListener: CinepassLinkOpener,
        fragment: Fragment,
        supportFragmentManager: FragmentManager
    ) {
        // The skeleton stays visible until the first bind. Here it is hidden and the list is shown
        // in its place.
        binding.skeletonTicketCards.root.visibility = View.GONE
        binding.recyclerViewCards.visibility = View.VISIBLE
        // The orientation is horizontal, so the cards sit side by side and scroll sideways.
        binding.recyclerViewCards.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The cast to MyAccountFragmentCommon happens here, at every bind.
        binding.recyclerViewCards.adapter = TicketCardsAdapter(
            supportFragmentManager, fragment as MyAccountFragmentCommon, context, cardsList, null,
            ticketViewModel, userAccount, openCardListener, openCinepassURLListener
        )
    }
}
