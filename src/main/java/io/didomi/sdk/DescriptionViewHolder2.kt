/*
 * Shows a vendor description in the root view, using the same text for its accessibility info and
 * its displayed text.
 */
package io.didomi.sdk

internal class DescriptionViewHolder(
    private val binding: TvVendorDescriptionBinding
) : BindingViewHolder(binding) {

    fun bindDescription(description: ListItem5.Description) {
        binding.root.apply {
            setAccessibilityInfo(description.text)
            text = description.text
        }
    }
}
