// Stand-in for io.didomi.sdk.PublisherRestriction, the consent SDK's restriction a publisher puts on
// vendors for a purpose (vendor SDK, not served by any registry).
package io.didomi.sdk

internal data class PublisherRestriction(
    val purposeId: Int,
    /** 0: not allowed, 1: consent required, 2: legitimate interest required. */
    val restrictionType: Int,
    val vendorIds: Set<String>?,
    val isDisabled: Boolean = false
)
