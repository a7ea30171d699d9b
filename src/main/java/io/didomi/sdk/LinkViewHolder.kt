/*
 * Binds one arrow-link row. It sets the row's text and accessibility, then, on click, calls the
 * single listener callback that matches the link's action type.
 */
package io.didomi.sdk

internal class LinkViewHolder(private val binding: TvVendorDetailArrowLinkBinding) : BindingViewHolder(binding) {

    fun bind(
        callback: TvVendorDetailAdapter.ItemActionListener,
        link: ListItem3.ArrowLink
    ) {
        binding.textView.text = link.text
        itemView.applyAccessibility(link.accessibility)

        // The listener is set on the whole itemView, so a tap anywhere on the row triggers the
        // callback.
        itemView.setOnClickListener {
            when (link.actionType) {
                ListItem3.ArrowLink.ActionType.PrivacyPolicy -> {
                    callback.onScrollEnd()
                }

                ListItem3.ArrowLink.ActionType.Iab -> {
                    callback.onRetry()
                }

                ListItem3.ArrowLink.ActionType.LegIntClaim -> {
                    callback.onHeaderAction()
                }

                ListItem3.ArrowLink.ActionType.EssentialPurpose -> {
                    callback.onLinkClicked()
                }

                ListItem3.ArrowLink.ActionType.AdditionalDataProcessing -> {
                    callback.onPrimaryAction()
                }
            }
        }
    }
}
