/*
 * Binds a bulk toggle row by showing its title, status and accessibility info; a click sends the
 * inverse of the row's current checked state to the callback.
 */
package io.didomi.sdk

internal class BulkActionViewHolder(private val binding: TvVendorBulkHolderBinding) :
    BindingViewHolder(binding) {

    fun bindBulkAction(
        bulk: ListItem5.Bulk,
        callback: (Boolean) -> Unit
    ) {
        binding.apply {
            itemView.setOnClickListener { callback(bulk.isChecked.not()) }

            titleText.text = bulk.title
            statusText.text = bulk.status
            itemView.applyAccessibility(bulk.accessibility)
        }
    }
}
