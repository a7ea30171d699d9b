// Stand-ins for io.didomi.sdk.VendorAdditionalInfoItem and LegalItemAdapter (vendor SDK, not
// served by any registry): the TV list of one vendor's data processing under one legal basis
// (its name, the legal basis, then one row per data processing), shown by LegalTypeFragment.
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal sealed class VendorAdditionalInfoItem(val typeId: Int) {
    class Header : VendorAdditionalInfoItem(0)

    class Title(private val name: String, val subtitle: String, val isIabTcfVendor: Boolean) : VendorAdditionalInfoItem(1) {
        fun getTitle(): String = name
    }

    class Description(val text: String) : VendorAdditionalInfoItem(2)

    class Footer : VendorAdditionalInfoItem(3)
}

internal class LegalItemAdapter(private val items: List<VendorAdditionalInfoItem>) : RecyclerView.Adapter<BindingViewHolder>() {

    private class PlainViewHolder(binding: androidx.viewbinding.ViewBinding) : BindingViewHolder(binding)

    private class DescriptionViewHolder(private val binding: TvVendorAdditionalInfoDescriptionBinding) : BindingViewHolder(binding) {
        fun bind(description: VendorAdditionalInfoItem.Description) {
            binding.root.text = description.text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> PlainViewHolder(TvVendorAdditionalInfoHeaderBinding.inflate(inflater, parent, false))
            1 -> VendorViewHolder3(TvVendorAdditionalInfoTitleBinding.inflate(inflater, parent, false))
            2 -> DescriptionViewHolder(TvVendorAdditionalInfoDescriptionBinding.inflate(inflater, parent, false))
            else -> ConsentViewHolder(TvVendorAdditionalInfoFooterBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (holder) {
            is VendorViewHolder3 -> holder.bindVendor(items[position] as VendorAdditionalInfoItem.Title)
            is DescriptionViewHolder -> holder.bind(items[position] as VendorAdditionalInfoItem.Description)
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].typeId

    override fun getItemCount(): Int = items.size
}
