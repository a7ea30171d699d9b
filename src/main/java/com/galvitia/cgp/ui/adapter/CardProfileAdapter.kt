package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.galvitia.cgp.data.model.db.Advantage
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.utils.ConstantCommon
import listener.AccountNavigationListener
import listener.CinepassLinkOpener
import com.galvitia.cgp.viewmodel.TicketViewModel

/**
 * Adapter used to display a list of cards and items of prepaid cards.
 *
 * @param account User Account used to display the list of cards
 */
class CardProfileAdapter(
    val supportFragmentManager: FragmentManager,
    val fragment: Fragment,
    var context: Context,
    private var ticketViewModel: TicketViewModel,
    var account: UserAccount?,
    private val openCinepassURLListener: CinepassLinkOpener,
    private val openCardListener: AccountNavigationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var cardsList: List<Card>? = null
    private var prepaidsList: List<Prepaid> = emptyList()
    private var advantageList: List<Advantage>? = null

    /**
     * View type MY_CARDS gets the Cinepass/Cine Card holder; every other type, including the -1
     * from getItemViewType, gets the prepaid list holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MY_CARDS) {
            return MyCardsCinepassCineCardsViewHolder.getInstance(parent, context)
        }
        return ListCardsViewHolder.getInstance(parent, context, account)
    }

    /**
     * Set the card list used to display Cinepass or Cine Card
     */
    fun setCardList(cards: List<Card>) {
        // MY_CARDS is used as a position here, which works because position 0 has view type 0. An
        // empty list is stored without a redraw and only appears at the next bind of item 0.
        this.cardsList = cards
        if (cards.isNotEmpty())
            notifyItemChanged(MY_CARDS)
    }

    /**
     * Set the list of prepaid card.
     */
    @Suppress("unused")
    fun setPrepaidList(prepaid: List<Prepaid>) {
        // Position MY_PRECARDS exists only when getItemCount returns 2, that is under Auth0.
        this.prepaidsList = prepaid
        if (prepaid.isNotEmpty())
            notifyItemChanged(MY_PRECARDS)
    }

    /**
     * Set the user account
     */
    fun setUserAccount(account: UserAccount) {
        this.account = account
    }

    /**
     * Set the list of advantages associated to the cards.
     */
    fun setAdvantages(advantages: List<Advantage>) {
        this.advantageList = advantages
        // We notify changes only if there are elements in the list
        if (advantages.isNotEmpty())
            notifyItemChanged(MY_CARDS)
    }

    /**
     * The count matches the positions MY_CARDS (0) and MY_PRECARDS (1), so the prepaid item exists
     * only under Auth0.
     */
    override fun getItemCount(): Int {
        if (ConstantCommon.isAuth0()) {
            // A second item shows the list of prepaid cards
            return 2
        }
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyCardsCinepassCineCardsViewHolder -> {
                // Cards are first filtered per country, then sorted or trimmed by getCardsDisplay.
                // A null list stays null through the filter.
                val cardList = cardsList
                val filteredCardList = cardList?.filter {
                    filterDisplayingCard(it)
                }
                val cardsDisplay = getCardsDisplay(filteredCardList)

                holder.bind(
                    cardsList = cardsDisplay,
                    advantageList = advantageList,
                    ticketViewModel = ticketViewModel,
                    userAccount = account,
                    openCardListener = openCardListener,
                    openCinepassURLListener = openCinepassURLListener,
                    fragment = fragment,
                    supportFragmentManager = supportFragmentManager
                )
            }
            is ListCardsViewHolder -> {
                holder.bind(
                    supportFragmentManager, prepaidsList, openCardListener, "CARD_PREPAYD", ticketViewModel
                )
            }
        }
    }

    /**
     * We sort the cards to display to the user.
     */
    private fun getCardsDisplay(cardList: List<Card>?) : List<Card>? {
        // In France or Belgium, only the first card of the sorted list is displayed
        if (ConstantCommon.isFR() || ConstantCommon.isBE()) {
            // Only the first card of the sorted list is kept. For example, three displayable cards
            // give a one-element list.
            val sortedCardByDate = cardList?.sortedWith(CardsSortedByDescendingComparator())
            // A null or empty input gives an empty list here, not null, unlike the other branches.
            return if (!sortedCardByDate.isNullOrEmpty()) {
                sortedCardByDate.subList(0, 1)
            } else {
                // No card to display
                mutableListOf()
            }
        } else if (ConstantCommon.isCH()) {
            // In Switzerland all filtered cards are shown, sorted. Other countries keep the order
            // they came in.
            return cardList?.sortedWith(CardsSortedByComparator())
        }
        return cardList
    }

    /**
     * We filter the card list to know the cards to display.
     *
     * @param card
     * @return true if the card has to be displayed, false otherwise.
     */
    private fun filterDisplayingCard(card: Card): Boolean {
        // The France/Netherlands check runs before the Belgium one. A card whose active is null
        // counts as inactive and is hidden.
        return if (ConstantCommon.isFROrNL()) {
            // In France or the Netherlands, FID and CB cards are hidden, as are inactive cards.
            card.type != "FID" && card.type != "CB" && card.active == true
        } else if (ConstantCommon.isBE()) {
            // In Belgium, every card is displayed
            true
        } else if (ConstantCommon.isCH()) {
            // Exact string match on the type, spelled as shown with both spaces and underscores;
            // any other type is hidden in Switzerland.
            card.type == "PATHE FID" || card.type == "PATHE FRIENDS" || card.type == "PATHE PASS" || card.type == "PATHE_STAFF" || card.type == "PATHE_MGMT" || card.type == "PATHE_VIP"
        } else {
            // Other countries display no card
            false
        }
    }

    /**
     * Positions beyond 1 map to -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            MY_CARDS -> {
                MY_CARDS
            }
            MY_PRECARDS -> {
                MY_PRECARDS
            }
            else -> {
                -1
            }
        }
    }

    companion object {
        var PARAM_ID_CARD = "param-id-card"
        const val MY_CARDS = 0
        const val MY_PRECARDS = 1

        const val NUMBER_BLOCK_CARD_FR = 2
        const val NUMBER_BLOCK_CARD_OTHER = 1
    }

}
