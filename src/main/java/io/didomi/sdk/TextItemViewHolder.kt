package io.didomi.sdk

/**
 * Text item view holder
 */
internal class TextItemViewHolder(
    private val binding: TvPurposeDataProcessingItemBinding
) : BindingViewHolder3(binding) {

    fun bindItem(
        item: PurposeListItem.AdditionalDataProcessingItem,
    ) {
        binding.textView.text = item.getText()
        // Accessibility is applied to the whole row root, not only the text.
        applyAccessibility(binding.root, item.getAccessibility())
    }
}
