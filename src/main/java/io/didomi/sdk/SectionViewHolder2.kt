package io.didomi.sdk

/**
 * View Holder for a section header
 */
internal class SectionViewHolder2(private val binding: SectionBinding) :
    BindingViewHolder3(binding) {

    /**
     * The accessibility info and the visible label both come from the section text.
     */
    fun bind(section: ViewItem.Section) = with(binding.root) {
        setAccessibilityInfo(section.text)
        text = section.text
    }
}
