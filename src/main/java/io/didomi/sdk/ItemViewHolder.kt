package io.didomi.sdk

import android.view.View

internal class ItemViewHolder(private val binding: TitleDescriptionItemBinding) :
    BindingViewHolder4(binding) {

    fun bindItem(item: SectionListItem.Entry) {
        binding.title.text = item.title

        with(binding.description) {
            text = item.description
            // GONE instead of INVISIBLE, so a null or blank description takes up no space.
            visibility = if (!item.description.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }
}
