/*
 * Shows a purpose title and also uses it as the row's accessibility info.
 */
package io.didomi.sdk

internal class TitleViewHolder2(private val binding: TvPurposeAdditionalInfoTitleBinding) :
    BindingViewHolder(binding) {

    fun bindTitle(title: ListItem4.Title) {
        binding.root.setAccessibilityInfo(title.title)

        binding.title.text = title.title
    }
}
