/*
 * Fills one user-information row with its label, its description and an optional divider.
 */
package io.didomi.sdk

import android.view.View

internal class CtvUserInformationViewHolder(
    private val binding: CtvUserInformationBinding
) : BindingViewHolder(binding) {
    fun bind(item: ListItem.Item) {
        binding.textCtvUserInformationItemTitle.text = item.label
        binding.textCtvUserInformationItemDescription.text = item.description
        // Accessibility text falls back to the visible description when the item has no
        // accessibility description.
        binding.textCtvUserInformationItemDescription.setAccessibilityInfo(
            text = item.accessibilityDescription ?: item.description,
        )
        binding.viewCtvUserInformationItemDivider.visibility = if (item.showDivider) View.VISIBLE else View.GONE
    }
}
