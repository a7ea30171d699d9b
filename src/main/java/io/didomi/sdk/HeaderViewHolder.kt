/*
 * Shows an additional data processing header's text in the purpose list's view holder.
 */
package io.didomi.sdk

internal class HeaderViewHolder(
    private val binding: TvPurposeDataProcessingHeaderBinding
) : BindingViewHolder(binding) {

    fun bind(header: PurposeListItem.AdditionalDataProcessingHeader) {
        binding.root.text = header.text
    }
}
