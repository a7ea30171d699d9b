package io.didomi.sdk

internal class DescriptionViewHolder(
    private val binding: TvVendorDescriptionBinding
) : BaseViewHolder(binding) {

    fun bindDescription(description: ListItem.DescriptionItem) {
        // The same text is used for display and for accessibility.
        binding.root.apply {
            ViewUtils.setAccessibilityInfo(this, description.text)
            text = description.text
        }
    }
}
