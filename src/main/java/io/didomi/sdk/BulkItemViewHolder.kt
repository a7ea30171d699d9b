/*
 * Fills a bulk purpose row with its title, status and accessibility settings, and wires clicks to
 * the given callback.
 */
package io.didomi.sdk

import android.view.View

internal class BulkItemViewHolder(private val binding: TvPurposeBulkHolderBinding) : BindingViewHolder(binding) {
    fun bind(bulk: PurposeListItem.Bulk, callback: (Boolean) -> Unit) {
        binding.titleText.text = bulk.title
        binding.statusText.text = bulk.status
        itemView.applyAccessibility(bulk.accessibility)
        itemView.setOnClickListener { onItemClick(callback, bulk, it) }
    }

    private fun onItemClick(callback: (Boolean) -> Unit, bulk: PurposeListItem.Bulk, view: View) {
        // Sends the negation of isChecked, so the callback receives the requested new state rather
        // than the current one.
        callback.invoke(!bulk.isChecked)
    }
}
