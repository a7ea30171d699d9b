/*
 * Binds an additional data processing item's text and accessibility settings onto the TV purpose
 * item layout.
 */
package io.didomi.sdk

/**
 * Text item view holder
 */
internal class TextItemViewHolder(
    private val binding: TvPurposeDataProcessingItemBinding
) : BindingViewHolder(binding) {

    fun bindItem(
        item: PurposeListItem.AdditionalDataProcessingItem,
    ) {
        binding.textView.text = item.text
        binding.root.applyAccessibility(item.accessibility)
    }
}
