package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.PriceViewHolder
import com.galvitia.cgp.data.model.db.Legend
import com.galvitia.cgp.data.model.db.Price
import com.galvitia.cgp.databinding.ViewPriceItemBinding

/** The prices of a cinema (bottomsheet_tariff_list's recyclerview_tariffs), one PriceViewHolder a row. */
class TariffListAdapter : RecyclerView.Adapter<PriceViewHolder>() {

    var items: List<Price> = emptyList()
    /** The page the list is shown on; every row is bound in its mode. */
    var page = 0
    /** The legends of the cinema that go with its prices. */
    var favorites: List<Legend> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder =
        PriceViewHolder(ViewPriceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), page)

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        holder.viewModel.bind(items[position], false, page, null)
        holder.binding.viewModelPriceItem = holder.viewModel
    }
}
