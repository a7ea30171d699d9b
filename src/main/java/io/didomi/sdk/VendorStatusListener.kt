/*
 * Pairs a vendor id with its listener and a mutable, nullable enabled state.
 */
package io.didomi.sdk

import io.didomi.sdk.functionalinterfaces.DidomiVendorStatusListener

data class VendorStatusListener(val id: String, var enabled: Boolean?, val listener: DidomiVendorStatusListener)
