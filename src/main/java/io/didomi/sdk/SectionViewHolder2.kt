package io.didomi.sdk

/**
 * View Holder for a section header
 */
internal class SectionViewHolder2(private val binding: TvPurposeSectionBinding) :
    BindingViewHolder(binding) {

    /**
     * The accessibility info and the visible label both come from the section text.
     */
    fun bind(section: PurposeListItem.Section) = with(binding.root) {
        setAccessibilityInfo(section.text)
        text = section.text
    }
}
