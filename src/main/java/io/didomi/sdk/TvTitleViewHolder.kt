/*
 * Binds a title row, filling the title, list description and vendor count from the item.
 */
package io.didomi.sdk

internal class TvTitleViewHolder(private val binding: TvPurposeVendorsTitleBinding) : BindingViewHolder(binding) {
    fun bindTitle(title: ListItem6.Title) {
        with(binding) {
            titleText.setText(title.title)
            descriptionText.setText(title.listDescription)
            vendorsCountText.setText(title.vendorsCount)
        }
    }
}
