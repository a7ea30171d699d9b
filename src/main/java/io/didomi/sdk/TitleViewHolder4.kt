/*
 * Shows a purpose-list title and uses the same text as the row's accessibility info.
 */
package io.didomi.sdk

internal class TitleViewHolder4(private val binding: TvPurposeTitleBinding) : BindingViewHolder(binding) {
    fun bindTitle(title: PurposeListItem.Title) {
        binding.root.setAccessibilityInfo(title.text)
        binding.titleText.text = title.text
    }
}
