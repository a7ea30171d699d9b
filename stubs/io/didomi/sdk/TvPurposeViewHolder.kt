// Stand-in for the consent SDK's TV purposes-list row of one purpose (vendor SDK, not served by
// any registry): its name and its consent status; selecting it opens the purpose's details.
package io.didomi.sdk

internal class TvPurposeViewHolder(private val binding: TvPurposeItemBinding) : BindingViewHolder(binding) {
    fun bind(purpose: PurposeListItem.PurposeListItemPurpose, callback: () -> Unit) {
        binding.title.text = purpose.title
        binding.status.text = purpose.subtitle
        binding.root.run {
            applyAccessibility(purpose.accessibility)
            setOnClickListener { callback() }
        }
    }
}
