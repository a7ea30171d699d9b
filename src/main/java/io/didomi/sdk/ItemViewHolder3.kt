/*
 * Shows a storage disclosure item's text in its row and applies its accessibility settings to the
 * row.
 */
package io.didomi.sdk

internal class ItemViewHolder3(
    private val binding: SdkStorageDisclosureItemBinding2
) : BindingViewHolder(binding) {

    fun bind(item: PurposeListItem.SdkStorageDisclosureItem) {
        binding.text.text = item.text
        binding.root.applyAccessibility(item.accessibility)
    }

}
