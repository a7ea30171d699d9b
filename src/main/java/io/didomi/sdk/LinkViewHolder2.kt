/*
 * Binds an arrow-link row: sets the button text, applies the link's accessibility to the row and
 * forwards row clicks to the callback.
 */
package io.didomi.sdk

import io.didomi.sdk.FocusHandler.Callback2
import io.didomi.sdk.ListItem2.ArrowLink

internal class LinkViewHolder2(private val binding: TvPurposeDetailArrowLinkBinding) : BaseViewHolder(binding) {

    fun bind(callback: Callback2, link: ArrowLink) {
        binding.button.text = link.text
        itemView.run {
            applyAccessibility(link.accessibility)
            setOnClickListener { callback.onLinkClicked() }
        }
    }
}
