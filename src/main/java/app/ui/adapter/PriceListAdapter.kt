/*
 * Lists Price items. Each holder's viewModel is bound with its price, the shared extraPrices and
 * the adapter's viewType, then set on the row's data binding.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Price
import com.galvitia.cgp.databinding.ViewPriceItemBinding

class PriceListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var extraPrices: List<Price>? = null
    lateinit var priceList : List<Price>
    var viewType = 0

    override fun getItemCount(): Int {
        // Zero until priceList is assigned, so onBindViewHolder never reads the unset lateinit
        // field.
        return if (::priceList.isInitialized) priceList.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PriceViewHolder).apply {
            // viewType is read at every bind, so a change reaches existing rows the next time they
            // are bound.
            viewModel.bind(priceList[position], false, this@PriceListAdapter.viewType, extraPrices)
            binding.viewModelPriceItem = viewModel
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder gets the adapter's viewType property as it stands at creation, not
        // RecyclerView's argument.
        return PriceViewHolder(ViewPriceItemBinding.inflate(LayoutInflater.from(parent.context),parent,false),this.viewType)
    }
}
