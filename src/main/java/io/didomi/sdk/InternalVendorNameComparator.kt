/*
 * Orders vendors alphabetically by name, ignoring case, so "apple" and "Apple" compare equal.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalVendor

internal object InternalVendorNameComparator : Comparator<InternalVendor> {
    override fun compare(firstVendor: InternalVendor, secondVendor: InternalVendor): Int {
        return firstVendor.name.compareTo(secondVendor.name, true)
    }
}
