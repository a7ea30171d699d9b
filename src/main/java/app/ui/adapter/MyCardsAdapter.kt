/*
 * Builds the account cards screen from exactly two rows. Row 0 lists active ticket cards through a
 * nested vertical TicketCardsAdapter, and row 1 lists prepaid cards through a nested horizontal
 * MyPrepaidsAdapter with buy, add and title actions. The setters only store data that the rows
 * read at their next bind, so callers must notify the adapter after setting it. A null prepaid
 * list shows a skeleton, while an empty one hides the buy button.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Advantage
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.ui.adapter.MyPrepaidsAdapter
import app.ui.adapter.ClickHandler
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.databinding.AdapterMultiCardsBinding
import com.galvitia.cgp.databinding.ViewCardsListItemBinding
import com.galvitia.cgp.ui.fragment.FragmentActionClickListener
import com.galvitia.cgp.ui.fragment.MyAccountFragmentCommon
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.TicketViewModel
import net.cytenix.Pathe2.R

class MyCardsAdapter(
    private val fragmentManager: FragmentManager,
    private val fragment: MyAccountFragmentCommon, private val context: Context,
    private val ticketViewModel: TicketViewModel,
    private val openCinePassUrlListener: MyAccountFragmentCommon,
    private val openCardListener: MyAccountFragmentCommon,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty rather than null, so before any setPrepayCards the row shows its empty state
     * instead of the skeleton; setting null brings the skeleton back.
     */
    private var prepayCards: List<Prepaid>? = listOf()
    private var cards: List<Card>? = null
    private var userAccount: UserAccount? = null
    private var otherCards: List<Card>? = null
    /** The advantages of the user's cards; a new list rebinds the cards row. */
    var advantages: List<Advantage>? = null
    /**
     * Always two rows, whatever data is set, so getItemViewType only ever sees positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    companion object {
        const val MULTI_CARDS = 0
        const val CARDS_LIST = 1
    }

    /**
     * Like the other setters, this only stores the value, and nothing changes on screen until the
     * row is bound again.
     */
    fun setOtherCards(otherCards: List<Card>?) {
        this.otherCards = otherCards
    }

    fun setCards(cards: List<Card>?) {
        this.cards = cards
    }

    fun setPrepayCards(prepayCards: List<Prepaid>?) {
        this.prepayCards = prepayCards
    }

    fun setUserAccount(userAccount: UserAccount?) {
        this.userAccount = userAccount
    }

    /**
     * The -1 branch cannot be reached with two rows, and onCreateViewHolder treats any type other
     * than MULTI_CARDS as the prepaid row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> MULTI_CARDS
            1 -> CARDS_LIST
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MultiCardsViewHolder) {
            // Drops cards of type FID or CB and those not active; active == true also drops cards
            // whose flag is null. A null cards list stays null here.
            val activeCards = cards?.filter { it.type != "FID" && it.type != "CB" && it.active == true }
            val binding = holder.binding
            val recyclerViewCards = binding.recyclerViewCards
            // The skeleton is hidden on every bind, even while cards is still null.
            binding.skeletonTicketCards.root.visibility = View.GONE
            recyclerViewCards.visibility = View.VISIBLE
            recyclerViewCards.layoutManager =
                LinearLayoutManager(recyclerViewCards.context, RecyclerView.VERTICAL, false)
            // A new nested adapter is built on each bind, so the list reflects the fields as they
            // stand at that moment.
            recyclerViewCards.adapter = TicketCardsAdapter(
                fragmentManager, fragment, recyclerViewCards.context, activeCards,
                otherCards, ticketViewModel, userAccount, openCardListener, openCinePassUrlListener
            )
            recyclerViewCards.isNestedScrollingEnabled = false
            // Holders are reused, so the guard stops a new decoration from being stacked on each
            // rebind.
            if (recyclerViewCards.itemDecorationCount == 0) recyclerViewCards.addItemDecoration(TicketCardsItemDecoration())
        } else if (holder is CardsListViewHolder) {
            val cardsList = prepayCards
            val holderContext = holder.context
            val title = holderContext.getString(R.string.label_ticket_my_cards)
            val binding = holder.binding
            // The title is reset first so that the count added below is never appended twice on
            // rebind.
            binding.textviewMultiCardSectionTitle.text = title
            binding.textviewMultiCardSectionTitle.setOnClickListener(CardClickListener(openCardListener, 1))
            binding.btnBuyCard.setOnClickListener(ClickHandler(ticketViewModel, holder, fragmentManager))
            binding.linearLayoutAddAdaptermycards.setOnClickListener(
                FragmentActionClickListener(fragmentManager, ticketViewModel, holder, 15)
            )
            binding.linearLayoutAddAdaptermycards.setOnLongClickListener(CardLongClickListener(openCardListener))
            if (cardsList != null) {
                if (cardsList.isNotEmpty()) {
                    binding.btnBuyCard.visibility = View.VISIBLE
                    // With three prepaid cards, the title reads as the label followed by " (3)".
                    binding.textviewMultiCardSectionTitle.text = "$title (${cardsList.size})"
                } else {
                    binding.btnBuyCard.visibility = View.GONE
                }
                binding.skeletonPreCards.root.visibility = View.GONE
                val paddingLeft = holderContext.resources.getDimension(R.dimen.padding_left_layout_prepay).toInt()
                val recyclerViewCardsList = binding.recyclerViewCardsList
                recyclerViewCardsList.visibility = View.VISIBLE
                recyclerViewCardsList.layoutManager =
                    LinearLayoutManager(recyclerViewCardsList.context, RecyclerView.HORIZONTAL, false)
                recyclerViewCardsList.adapter = MyPrepaidsAdapter(
                    fragmentManager, recyclerViewCardsList.context, cardsList, ticketViewModel, openCardListener
                )
                recyclerViewCardsList.isNestedScrollingEnabled = false
                // Nested horizontal lists share the holder's pool of recycled views.
                recyclerViewCardsList.setRecycledViewPool(holder.viewPool)
                recyclerViewCardsList.setHasFixedSize(true)
                // Decorations are replaced only when there are two or more cards; with one card or
                // none, the existing ones stay as they are.
                if (cardsList.size > 1) {
                    val itemDecorationCount = binding.recyclerViewCardsList.itemDecorationCount
                    for (index in 0 until itemDecorationCount) {
                        try {
                            recyclerViewCardsList.removeItemDecorationAt(index)
                        } catch (e: Exception) {
                            // A failed removal is logged, and the loop and the bind carry on.
                            AppLogger.logger?.error("removeItemDecorationAt : ${e.message}")
                        }
                    }
                    recyclerViewCardsList.addItemDecoration(PrepayCardsItemDecoration(paddingLeft, cardsList))
                }
            } else {
                // A null list means data is still loading, so the skeleton takes the place of the
                // nested list.
                binding.cardListRootView.visibility = View.VISIBLE
                binding.recyclerViewCardsList.visibility = View.GONE
                binding.skeletonPreCards.root.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated with the adapter's context rather than the parent's.
        val cxt = context
        return when (viewType) {
            MULTI_CARDS -> MultiCardsViewHolder(AdapterMultiCardsBinding.inflate(LayoutInflater.from(cxt), parent, false), cxt)
            else -> CardsListViewHolder(ViewCardsListItemBinding.inflate(LayoutInflater.from(cxt), parent, false), cxt)
        }
    }
}
