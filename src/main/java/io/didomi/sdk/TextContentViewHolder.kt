/*
 * Binds a purpose-vendors content row by putting the content item's list text into the row's root
 * view.
 */
package io.didomi.sdk

internal class TextContentViewHolder(private val binding: TvPurposeVendorsContentBinding) :
    BindingViewHolder(binding) {

    fun bind(content: ListItem6.Content) {
        binding.root.text = content.list
    }
}
