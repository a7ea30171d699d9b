// Stand-in for io.didomi.sdk.VendorIdsConverter, the consent SDK's vendor ids as IAB numbers (vendor SDK,
// not served by any registry): ids that are no number are left out.
package io.didomi.sdk

internal object VendorIdsConverter {
    fun toIds(vendorIds: Collection<String>): List<Int> = vendorIds.mapNotNull { it.toIntOrNull() }
}
