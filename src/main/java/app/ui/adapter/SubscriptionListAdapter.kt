/*
 * Shows the subscription cards in the platform's two-line list row, title over number. Each row is
 * inflated from that layout and reads its two text views; each bind refills both texts and
 * replaces the tap listener.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import listener.AccountNavigationListener
import listener.CinepassLinkOpener
import net.cytenix.Pathe2.R

/**
 * The user's subscriptions, one row a card: its title and its number; a tap opens the card.
 */
class SubscriptionListAdapter(
    private val context: Context,
    private val cards: List<Card>?,
    private val account: UserAccount?,
    private val navigationListener: AccountNavigationListener,
    private val openCinePassUrlListener: CinepassLinkOpener
) : RecyclerView.Adapter<SubscriptionListAdapter.SubscriptionRowHolder>() {

    class SubscriptionRowHolder(val root: android.view.View) : RecyclerView.ViewHolder(root) {
        val title: TextView = root.findViewById(android.R.id.text1)
        val number: TextView = root.findViewById(android.R.id.text2)
    }

    /**
     * A null card list yields no rows, so onBindViewHolder never runs with it.
     */
    override fun getItemCount(): Int = cards?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionRowHolder =
        SubscriptionRowHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: SubscriptionRowHolder, position: Int) {
        val card = cards!![position]
        // A card without a title shows its type.
        holder.title.text = card.title ?: card.type
        // Without a number the text is emptied; with one, the string resource formats
        // getDisplayNumber() rather than the raw number.
        holder.number.text = card.number?.let { context.getString(R.string.label_ticket_format_number_card, card.getDisplayNumber()) }.orEmpty()
        // Opens the card by its id and type.
        holder.root.setOnClickListener { navigationListener.openCard(card.id, card.type) }
    }
}
