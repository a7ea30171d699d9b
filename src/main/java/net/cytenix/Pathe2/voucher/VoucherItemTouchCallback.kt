package net.cytenix.Pathe2.voucher

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import net.cytenix.Pathe2.home.adapter.VoucherAdapter

/**
 * A voucher swiped out of the list, to either side, is deleted. Vouchers are not moved.
 */
class VoucherItemTouchCallback(private val adapter: VoucherAdapter) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.deleteVoucher(viewHolder.bindingAdapterPosition)
    }
}
