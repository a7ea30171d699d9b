/*
 * Binds an arrow-link row: sets the button text, applies the link's accessibility to the row and
 * forwards row clicks to the callback.
 */
package io.didomi.sdk

import io.didomi.sdk.ListItem2.ArrowLink

internal class LinkViewHolder2(private val binding: TvPurposeDetailArrowLinkBinding) : BindingViewHolder(binding) {

    fun bind(callback: PurposeDetailAdapter.Callback, link: ListItem2.ArrowLink) {
        binding.button.text = link.text
        itemView.run {
            applyAccessibility(link.accessibility)
            setOnClickListener { callback.onArrowClick() }
        }
    }
}
