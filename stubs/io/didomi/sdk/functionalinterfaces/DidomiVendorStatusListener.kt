// Stand-in for io.didomi.sdk.functionalinterfaces.DidomiVendorStatusListener, the consent SDK's callback
// of a vendor's consent status changing (vendor SDK, not served by any registry).
package io.didomi.sdk.functionalinterfaces

fun interface DidomiVendorStatusListener {
    fun onVendorStatusChanged(vendorId: String, enabled: Boolean)
}
