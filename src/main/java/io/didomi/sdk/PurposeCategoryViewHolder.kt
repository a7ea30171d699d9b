/*
 * Shows a purpose category's title and subtitle, applies its accessibility settings and forwards
 * row clicks to the caller.
 */
package io.didomi.sdk

internal class PurposeCategoryViewHolder(private val binding: TvPurposeItemBinding) : BindingViewHolder(binding) {
    fun bind(
        category: PurposeListItem.Category,
        callback: () -> Unit
    ) {
        binding.title.text = category.title
        binding.status.text = category.subtitle
        binding.root.run {
            applyAccessibility(category.accessibility)
            // The whole row takes the click, and the callback receives no category argument.
            setOnClickListener { callback() }
        }
    }
}
