/*
 * Pairs a tariff row binding with a TariffListViewModel, so whoever binds the row has both at
 * hand.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterTariffViewHolderBinding
import com.galvitia.cgp.viewmodel.TariffListViewModel

class TariffViewHolder2(
    val binding: AdapterTariffViewHolderBinding,
    val tariffListViewModel: TariffListViewModel
) : RecyclerView.ViewHolder(binding.root)
