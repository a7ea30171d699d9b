/*
 * Holds the binding of one fastfood price-order row for a RecyclerView. The companion constant
 * DEFAULT_VALUE is 0.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.ViewPriceOrderFastfoodItemBinding

class PriceOrderFastfoodViewHolder(
    val binding: ViewPriceOrderFastfoodItemBinding,
    context: Context,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
