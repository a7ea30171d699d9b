package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.PriceAdditionalViewHolder
import com.galvitia.cgp.data.model.db.Price
import com.galvitia.cgp.databinding.ViewPriceAdditionalItemBinding

/**
 * The additional prices of a cinema (recyclerview_tariffs_additional), already ordered with each
 * price's children under it; each row is bound with the children of its price.
 */
class TariffAdditionalListAdapter : RecyclerView.Adapter<PriceAdditionalViewHolder>() {

    var items: List<Price> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceAdditionalViewHolder =
        PriceAdditionalViewHolder(ViewPriceAdditionalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PriceAdditionalViewHolder, position: Int) {
        holder.viewModel.bind(items[position], true, 0, items)
    }
}
