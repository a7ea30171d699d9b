package io.didomi.sdk

internal class TitleViewHolder(private val binding: TitleItemBinding) : BindingViewHolder(binding) {

    /**
     * Both texts are overwritten on every bind.
     */
    fun bindTitle(title: ListItem.TitleItem) {
        binding.title.text = title.getTitle()
        binding.subtitle.text = title.getSubtitle()
    }
}
