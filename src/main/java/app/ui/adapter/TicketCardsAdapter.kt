/*
 * Builds the card rows of the account screen. Both card lists are joined once at construction. The
 * row count is never below one, and each row is bound with the card at its position, or with none
 * when the joined list is empty.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.ui.adapter.AccountPathAndCardsViewHolder
import com.galvitia.cgp.ui.fragment.MyAccountFragmentCommon
import com.galvitia.cgp.viewmodel.TicketViewModel
import listener.AccountNavigationListener
import listener.CinepassLinkOpener

/**
 * The user's active cards, then the partners' cards, one card row each
 * (AccountPathAndCardsViewHolder). Without any card one row shows the account without a card.
 */
class TicketCardsAdapter(
    private val fragmentManager: FragmentManager,
    private val fragment: MyAccountFragmentCommon,
    private val context: Context,
    cards: List<Card>?,
    otherCards: List<Card>?,
    private val ticketViewModel: TicketViewModel,
    private val userAccount: UserAccount?,
    private val openCardListener: AccountNavigationListener,
    private val openCinePassUrlListener: CinepassLinkOpener
) : RecyclerView.Adapter<AccountPathAndCardsViewHolder>() {

    /**
     * Null lists count as empty; all of cards come first, then all of otherCards, and the joined
     * list never changes afterwards.
     */
    private val allCards: List<Card> = cards.orEmpty() + otherCards.orEmpty()

    /**
     * No cards gives 1 row; three cards give 3 rows.
     */
    override fun getItemCount(): Int = maxOf(allCards.size, 1)

    /**
     * The kind passed is 0 when there is no card and 1 otherwise, the same for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountPathAndCardsViewHolder =
        AccountPathAndCardsViewHolder.getInstance(
            fragmentManager, parent, context, if (allCards.isEmpty()) 0 else 1, userAccount, ticketViewModel
        )

    override fun onBindViewHolder(holder: AccountPathAndCardsViewHolder, position: Int) {
        // getOrNull hands null to the single row shown when there are no cards.
        holder.bind(userAccount, allCards.getOrNull(position), openCardListener, openCinePassUrlListener)
    }
}
