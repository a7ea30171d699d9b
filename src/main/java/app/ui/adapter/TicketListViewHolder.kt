/*
 * Holds a ticket section binding together with a fragment manager and a context. It keeps the
 * fragment passed in as its fast-food order listener and accepts snap callbacks without acting on
 * them.
 */
package app.ui.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.TicketSectionBinding
import com.galvitia.cgp.ui.fragment.TicketFragmentCommon
import listener.FastFoodOrderListener
import listener.SnapListener

class TicketListViewHolder(
    val supportFragmentManager: FragmentManager,
    val binding: TicketSectionBinding,
    val context: Context,
    fastFoodListener: TicketFragmentCommon
) : RecyclerView.ViewHolder(binding.root),
    SnapListener {


    /**
     * Kept as a FastFoodOrderListener. The constructor only accepts a TicketFragmentCommon.
     */
    val listener: FastFoodOrderListener = fastFoodListener

    /**
     * Every snapped position is ignored, since the body is empty.
     */
    override fun onSnapped(position: Int) {

    }
}
