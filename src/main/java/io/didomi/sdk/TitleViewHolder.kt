/*
 * Fills a title row's title and subtitle text views from a ListItem.Title.
 */
package io.didomi.sdk

internal class TitleViewHolder(private val binding: TitleItemBinding) : BindingViewHolder(binding) {

    fun bindTitle(title: ListItem.Title) {
        binding.title.text = title.title
        binding.subtitle.text = title.subtitle
    }
}
