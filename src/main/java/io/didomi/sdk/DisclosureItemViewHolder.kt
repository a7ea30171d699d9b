/*
 * Fills one disclosure row: a themed title, a description shown only when it is non-blank, and a
 * detail indicator tinted with the base color.
 */
package io.didomi.sdk

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class DisclosureItemViewHolder(
    private val binding: DeviceStorageDisclosureBinding,
    private val themeProvider: ButtonStyles
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DeviceStorageDisclosureItem) {
        binding.title.apply {
            applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            text = item.title
        }
        binding.description.apply {
            // A blank description hides the view. Holders are recycled, so the else branch must
            // set VISIBLE again after an earlier row hid it.
            if (item.description.isBlank()) {
                visibility = View.GONE
            } else {
                applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
                text = item.description
                visibility = View.VISIBLE
            }
        }
        binding.detailIndicator.apply {
            applyTintColor(themeProvider.baseColor)
        }
    }
}
