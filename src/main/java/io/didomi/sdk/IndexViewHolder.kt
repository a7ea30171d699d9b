/*
 * Renders a letter header row of the vendor list. The letter is styled with the base primary text
 * theme and announced for accessibility with the item's count. Clicking the row forwards to the
 * bulk toggle callback, but only when isAboveFold() holds.
 */
package io.didomi.sdk

import android.view.View

internal class IndexViewHolder(
    themeProvider: ButtonStyles,
    private val binding: IndexBinding
) : ThemedViewHolder(themeProvider, binding) {

    fun bind(index: VendorItem.LetterHeaderItem) {
        bindData(index)

        // Init UI
        val letter = index.letter.toString()

        // Letter
        val letterView = binding.letter.apply {
            this.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            text = letter
        }
        letterView.setAccessibilityInfo(
            text = letter,
            index = index.count
        )
    }

    fun bindCallback(callback: VendorAdapter.VendorCallback) {
        itemView.setOnClickListener { view -> onItemClicked(callback, view) }
    }

    private fun onItemClicked(callback: VendorAdapter.VendorCallback, view: View) {
        // Clicks are ignored otherwise.
        if (isAboveFold()) {
            callback.onBulkToggled()
        }
    }
}
