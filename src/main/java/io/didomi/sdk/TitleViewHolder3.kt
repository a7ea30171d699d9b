/*
 * Binds a vendor detail section title's text to its TV layout binding.
 */
package io.didomi.sdk

internal class TitleViewHolder3(
    private val binding: DidomiHolderTvVendorDetailSectionTitleBinding
) : BindingViewHolder(binding) {

    fun bindTitle(sectionTitle: ListItem3.SectionTitle) {
        binding.titleText.text = sectionTitle.text
    }

}
