/*
 * Row holder for a ticket section. fragmentManager and binding are public, which lets
 * ClickHandler's default branch show its seat dialog through this holder. expanded is mutable
 * state kept for each row and starts as false.
 */
package app.ui.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import listener.FastFoodOrderListener
import com.galvitia.cgp.databinding.ViewTicketSectionItemBinding
import com.galvitia.cgp.viewmodel.TicketViewModel

class TicketSectionViewHolder(
    val fragmentManager: FragmentManager,
    val binding: ViewTicketSectionItemBinding,
    private val context: Context,
    private val viewModel: TicketViewModel,
    private val fastFoodListener: FastFoodOrderListener,
) : RecyclerView.ViewHolder(binding.root) {
    var expanded = false

    companion object {
        const val ITEM_TYPE = 0
    }
}
