// Stand-in for io.didomi.iabtcf.encoder.PublisherRestrictionEntry, the IAB TCF library's restriction a
// publisher puts on some vendors for a purpose (vendor library, not served by any registry).
package io.didomi.iabtcf.encoder

class PublisherRestrictionEntry private constructor(
    val purposeId: Int,
    val restrictionType: Int,
    val vendorIds: List<Int>
) {
    class Builder {
        private var purposeId = 0
        private var restrictionType = 0
        private val vendorIds = sortedSetOf<Int>()

        fun purposeId(purposeId: Int) = apply { this.purposeId = purposeId }

        /** 0: not allowed, 1: consent required, 2: legitimate interest required. */
        fun restrictionType(restrictionType: Int) = apply { this.restrictionType = restrictionType }

        fun addVendor(ids: Collection<Int>) = apply { vendorIds.addAll(ids) }

        fun build() = PublisherRestrictionEntry(purposeId, restrictionType, vendorIds.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
