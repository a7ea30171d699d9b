/*
 * Lists e-cards under a fixed top row, optionally followed by a cinepass row whose two buttons
 * open links through CinepassLinkOpener. The row position alone decides the view type, and card
 * rows are offset by one for the top row. Taps on a card go to EcardClickListener.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.databinding.AdapterEcardCinepassBinding
import com.galvitia.cgp.databinding.AdapterEcardItemBinding
import com.galvitia.cgp.databinding.AdapterEcardTopBinding
import com.galvitia.cgp.viewmodel.EcardsViewModel
import listener.CinepassLinkOpener
import listener.EcardClickListener

class EcardsAdapter (
    val context: Context,
    val hideHeader: Boolean,
    val ecards: List<Ecard>,
    val ecardsViewModel: EcardsViewModel,
    val cardListener: EcardClickListener,
    val clickListener: CinepassLinkOpener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * With 3 ecards, hideHeader false gives 5 rows and true gives 4. The extra row is the trailing
     * cinepass row, not the top one.
     */
    override fun getItemCount(): Int {
        return when(hideHeader) {
            false -> ecards.size + 2
            true -> ecards.size + 1
        }
    }

    /**
     * Row 0 is type 0 in both cases. Without hideHeader, rows 1 to itemCount-2 are cards and the
     * last row is type 3. With hideHeader, every row after 0 is a card, so there is no cinepass
     * row.
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 -> 0
        position <= itemCount - 2 && !hideHeader -> 1
        position <= itemCount - 1 && hideHeader -> 1
        else -> 3
    }

    /**
     * Any type other than 0 and 1 gets the cinepass layout. The top row's EmptyViewHolder is only
     * inflated and is left unbound in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = AdapterEcardTopBinding.inflate(LayoutInflater.from(context), parent, false)
                return EmptyViewHolder(binding.root)
            }

            1 -> {
                val binding = AdapterEcardItemBinding.inflate(LayoutInflater.from(context), parent, false)
                EcardViewHolder(binding, context, ecardsViewModel, null)
            }

            else -> {
                val binding = AdapterEcardCinepassBinding.inflate(LayoutInflater.from(context), parent, false)
                EcardCinepassViewHolder(binding, context)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return when(holder) {
            is EcardViewHolder -> {
                // position - 1 skips the top row. A tap on the card's buy button opens its purchase.
                holder.bindEcard(ecards[position -1]) {
                    cardListener.openEcardURL(ecards[position - 1])
                }
            }

            is EcardCinepassViewHolder -> {
                val listener = clickListener
                holder.binding.run {
                    // The last argument is the only difference between the two buttons' listeners.
                    buttonBuyEcardadapter.setOnClickListener(TicketUrlClickListener(listener, holder, 0))
                    buttonBonEcardadapter.setOnClickListener(TicketUrlClickListener(listener, holder, 1))

                }
            }

            else -> {}
        }
    }
}
