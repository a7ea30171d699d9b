/*
 * Shows each Legend in legendsList as a row. The holder's own view model is bound to that legend
 * and position, then set on the row's binding.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Legend
import com.galvitia.cgp.databinding.ViewLegendItemBinding

class LegendsAdapter() : RecyclerView.Adapter<LegendViewHolder>() {

    lateinit var legendsList: List<Legend>

    override fun getItemCount(): Int {
        // Reports 0 rows until legendsList is assigned, so onBindViewHolder never reads it
        // uninitialized.
        return if (::legendsList.isInitialized) legendsList.size else 0
    }

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        val legend = this.legendsList[position]
        val viewModel = holder.viewModel
        viewModel.bind(legend, position)
        holder.binding.viewModelLegendsItem = viewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ViewLegendItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LegendViewHolder(binding)
    }

}
