package io.didomi.sdk

internal class DataCategoryViewHolder(private val binding: TvVendorDetailArrowLinkBinding) : BindingItemViewHolder(binding) {
    fun bind(dataCategory: ListItem3.DataCategory, listener: TvVendorDetailAdapter.ItemActionListener) {
        binding.textView.text = dataCategory.label
        val itemView = itemView
        // Sets the data category's accessibility label on the whole row.
        itemView.applyAccessibility(dataCategory.accessibilityLabel)
        // A click on the row reports the category through onVendorClicked.
        itemView.setOnClickListener {
            listener.onVendorClicked(dataCategory.category)
        }
    }
}
