/*
 * Binds a data category row by setting its label and accessibility, and reports a click on the row
 * as that category's element id.
 */
package io.didomi.sdk

internal class DataCategoryViewHolder(private val binding: TvVendorDetailArrowLinkBinding) : BindingViewHolder(binding) {
    fun bind(dataCategory: ListItem3.DataCategory, listener: TvVendorDetailAdapter.ItemActionListener) {
        binding.textView.text = dataCategory.text
        val itemView = itemView
        itemView.applyAccessibility(dataCategory.accessibility)
        itemView.setOnClickListener {
            listener.onVendorClicked(dataCategory.elementId)
        }
    }
}
