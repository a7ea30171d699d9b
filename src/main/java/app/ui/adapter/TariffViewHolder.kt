/*
 * Wraps the root view of the service row binding as a RecyclerView item. It keeps the binding and
 * viewModel private and adds no behaviour of its own.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterServiceViewHolderBinding
import com.galvitia.cgp.viewmodel.TariffListViewModel

class TariffViewHolder(
    private val binding: AdapterServiceViewHolderBinding,
    private val viewModel: TariffListViewModel
) : RecyclerView.ViewHolder(binding.root) {
}
