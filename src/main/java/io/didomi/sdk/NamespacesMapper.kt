/*
 * Copies iab2 and num from the config namespaces into a Vendor.Namespaces.
 */
package io.didomi.sdk

internal fun ConfigVendor.Namespaces.toVendorNamespaces(): Vendor.Namespaces {
    return Vendor.Namespaces(this.iab2, this.num)
}
