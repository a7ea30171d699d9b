package io.didomi.sdk

import android.view.View

internal class IndexViewHolder(
    themeProvider: ButtonStyles,
    private val binding: IndexBinding
) : ThemedViewHolder(themeProvider, binding) {

    fun bind(index: VendorItem.LetterHeaderItem) {
        updateFromData(index)

        // Init UI
        val letter = index.letter.toString()

        // Letter
        val letterView = binding.letter.apply {
            applyTheme(this, themeProvider.textStyleHelper.textStyle)
            text = letter
        }
        setAccessibilityInfo(
            view = letterView,
            text = letter,
            count = index.count
        )
    }

    fun bindCallback(callback: VendorAdapter.VendorCallback) {
        itemView.setOnClickListener { view -> onItemClicked(callback, view) }
    }

    /**
     * Clicks call onBulkToggled only when isAboveFold() is true. Otherwise they are ignored.
     */
    private fun onItemClicked(callback: VendorAdapter.VendorCallback, view: View) {
        if (isAboveFold()) {
            callback.onBulkToggled()
        }
    }
}
