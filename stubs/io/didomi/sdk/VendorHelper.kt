// Stand-in for io.didomi.sdk.VendorHelper (vendor SDK, not served by any registry): whether a
// vendor stores data on the device (cookies with a lifetime, or other means of storage).
package io.didomi.sdk

import io.didomi.sdk.models.InternalVendor

internal object VendorHelper {
    fun usesStorage(vendor: InternalVendor): Boolean = vendor.cookieMaxAgeSeconds != null || vendor.usesNonCookieAccess
}
