package io.didomi.sdk

internal class ItemViewHolder3(
    private val binding: SdkStorageDisclosureItemBinding2
) : BindingViewHolder3(binding) {

    /**
     * Every bind overwrites text and accessibility with the given item's.
     */
    fun bind(item: ViewItem.SdkStorageDisclosureItem) {
        binding.text.text = item.text
        applyAccessibility(binding.root, item.accessibility)
    }

}
