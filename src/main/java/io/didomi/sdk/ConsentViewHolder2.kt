/*
 * Binds one consent row in a TV vendor detail list. It fills the title and status from the item,
 * applies its accessibility info and forwards clicks to the listener's secondary action.
 */
package io.didomi.sdk

internal class ConsentViewHolder2(private val binding: TvVendorDetailConsentBinding) : BindingViewHolder(binding) {

    fun bindConsent(consent: ListItem3.Consent, callback: TvVendorDetailAdapter.ItemActionListener) {
        with(binding) {
            titleText.setText(consent.text)
            statusText.setText(consent.status)
            with(itemView) {
                applyAccessibility(consent.accessibility)
                // The whole row is the click target, not just the status text.
                setOnClickListener { callback.onSecondaryAction() }
            }
        }
    }
}
