package io.didomi.sdk

internal class TextContentViewHolder(private val binding: TvPurposeVendorsContentBinding) :
    BaseBindingViewHolder(binding) {

    fun bind(content: PurposeVendorsListItem.Content) {
        // The root view is itself the text view and shows content.list as is.
        binding.root.text = content.list
    }
}
