/*
 * Shows a purpose description's text in the root view of the binding, setting it as accessibility
 * information before it becomes the displayed text.
 */
package io.didomi.sdk

internal class PurposeDescriptionViewHolder(private val binding: TvPurposeDescriptionBinding) : BindingViewHolder(binding) {
    fun bind(description: PurposeListItem.Description) {
        binding.root.apply {
            setAccessibilityInfo(text = description.text)
            text = description.text
        }
    }
}
