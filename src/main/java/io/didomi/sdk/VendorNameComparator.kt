/*
 * Orders DataProcessing entries by comparing their name values with compareValues.
 */
package io.didomi.sdk

internal class VendorNameComparator : Comparator<DataProcessing> {
    override fun compare(o1: DataProcessing, o2: DataProcessing): Int {
        return compareValues(o1.name, o2.name)
    }
}
