/*
 * Binds one vendor row in a TV list. It sets the title and status text, shows the IAB tag and the
 * status only when their flags are set, applies accessibility data and runs the given callback on
 * click.
 */
package io.didomi.sdk

import android.view.View

internal class TvVendorViewHolder(
    private val binding: TvVendorItemBinding
) : BindingViewHolder(binding) {

    fun bindVendor(vendorItem: ListItem5.Vendor, onVendorClicked: () -> Unit) {
        binding.title.text = vendorItem.title
        binding.status.text = vendorItem.status
        binding.iabtcfTag.visibility = if (vendorItem.isIAB) View.VISIBLE else View.GONE
        binding.status.visibility = if (vendorItem.hasState) View.VISIBLE else View.GONE
        this.itemView.apply {
            applyAccessibility(vendorItem.accessibility)
            // The listener is replaced on each bind, so a recycled row calls only the callback
            // from its latest bind.
            setOnClickListener { invokeCallback(onVendorClicked) }
        }
    }

    private fun invokeCallback(callback: () -> Unit) {
        callback.invoke()
    }
}
