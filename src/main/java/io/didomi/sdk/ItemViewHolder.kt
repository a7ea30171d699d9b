/*
 * Binds a section entry's title and description into a list row.
 */
package io.didomi.sdk

import android.view.View

internal class ItemViewHolder(private val binding: TitleDescriptionItemBinding) :
    BindingViewHolder(binding) {

    fun bindItem(item: SectionListItem.Entry) {
        binding.getTitle().text = item.getTitle()

        with(binding.getDescription()) {
            text = item.getDescription()
            // A null or blank description uses GONE, so the empty view takes no space.
            visibility = if (!item.getDescription().isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }
}
