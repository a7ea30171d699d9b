package io.didomi.sdk

internal class PurposeCategoryViewHolder(private val binding: TvPurposeItemBinding) : PurposeListViewHolder(binding) {
    fun bind(
        category: ListItem.Category,
        callback: () -> Unit
    ) {
        binding.title.text = category.title
        binding.status.text = category.subtitle
        // The whole row takes both the accessibility info and the click, not just the title.
        binding.root.run {
            applyAccessibility(binding.root, category.accessibility)
            setOnClickListener { callback() }
        }
    }
}
