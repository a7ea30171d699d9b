// Stand-in for io.didomi.iabtcf.encoder.TCStringEncoder, the IAB TCF library's writer of TC strings
// (vendor library, not served by any registry). Written from the public TCF v2 format: the core
// segment (dates in deciseconds, CMP, language, purposes, vendors as bit fields, publisher
// restrictions), then the disclosed vendors segment and the publisher purposes segment, each a bit
// string in base64url without padding, joined by ".".
package io.didomi.iabtcf.encoder

import io.didomi.iabtcf.decoder.utils.IntIterable
import android.util.Base64
import java.util.Date

class TCStringEncoder private constructor(private val builder: Builder) {

    fun encode(): String {
        val segments = mutableListOf(core())
        if (builder.disclosedVendors.isNotEmpty()) {
            segments.add(BitWriter().apply { int(1, 3); vendorSection(builder.disclosedVendors) }.toBase64())
        }
        if (builder.pubPurposesConsent.isNotEmpty() || builder.pubPurposesLI.isNotEmpty() ||
            builder.customPurposesConsent.isNotEmpty() || builder.customPurposesLI.isNotEmpty()
        ) {
            segments.add(publisherSegment())
        }
        return segments.joinToString(".")
    }

    private fun core(): String = with(builder) {
        BitWriter().apply {
            int(version, 6)
            long(created.time / 100, 36)
            long(lastUpdated.time / 100, 36)
            int(cmpId, 12)
            int(cmpVersion, 12)
            int(consentScreen, 6)
            letters(consentLanguage)
            int(vendorListVersion, 12)
            int(tcfPolicyVersion, 6)
            bool(isServiceSpecific)
            bool(useNonStandardStacks)
            bits(specialFeatureOptIns, 12)
            bits(purposesConsent, 24)
            bits(purposesLI, 24)
            bool(purposeOneTreatment)
            letters(publisherCC)
            vendorSection(vendorConsents)
            vendorSection(vendorLI)
            int(restrictions.size, 12)
            restrictions.forEach { entry ->
                int(entry.purposeId, 6)
                int(entry.restrictionType, 2)
                ranges(entry.vendorIds)
            }
        }.toBase64()
    }

    private fun publisherSegment(): String = with(builder) {
        val customCount = (customPurposesConsent + customPurposesLI).maxOrNull() ?: 0
        BitWriter().apply {
            int(3, 3)
            bits(pubPurposesConsent, 24)
            bits(pubPurposesLI, 24)
            int(customCount, 6)
            bits(customPurposesConsent, customCount)
            bits(customPurposesLI, customCount)
        }.toBase64()
    }

    class Builder {
        internal var version = 2
        internal var created = Date()
        internal var lastUpdated = Date()
        internal var cmpId = 0
        internal var cmpVersion = 0
        internal var consentScreen = 0
        internal var consentLanguage = "EN"
        internal var vendorListVersion = 0
        internal var tcfPolicyVersion = 0
        internal var isServiceSpecific = false
        internal var useNonStandardStacks = false
        internal var purposeOneTreatment = false
        internal var publisherCC = "AA"
        internal val specialFeatureOptIns = sortedSetOf<Int>()
        internal val purposesConsent = sortedSetOf<Int>()
        internal val purposesLI = sortedSetOf<Int>()
        internal val vendorConsents = sortedSetOf<Int>()
        internal val vendorLI = sortedSetOf<Int>()
        internal val restrictions = mutableListOf<PublisherRestrictionEntry>()
        internal val pubPurposesConsent = sortedSetOf<Int>()
        internal val pubPurposesLI = sortedSetOf<Int>()
        internal val customPurposesConsent = sortedSetOf<Int>()
        internal val customPurposesLI = sortedSetOf<Int>()
        internal val disclosedVendors = sortedSetOf<Int>()

        fun version(value: Int) = apply { version = value }
        fun created(value: Date) = apply { created = value }
        fun lastUpdated(value: Date) = apply { lastUpdated = value }
        fun cmpId(value: Int) = apply { cmpId = value }
        fun cmpVersion(value: Int) = apply { cmpVersion = value }
        fun consentScreen(value: Int) = apply { consentScreen = value }
        fun consentLanguage(value: String) = apply { consentLanguage = value.uppercase() }
        fun vendorListVersion(value: Int) = apply { vendorListVersion = value }
        fun tcfPolicyVersion(value: Int) = apply { tcfPolicyVersion = value }
        fun isServiceSpecific(value: Boolean) = apply { isServiceSpecific = value }
        fun useNonStandardStacks(value: Boolean) = apply { useNonStandardStacks = value }
        fun purposeOneTreatment(value: Boolean) = apply { purposeOneTreatment = value }
        fun publisherCC(value: String) = apply { publisherCC = value.uppercase() }
        fun addSpecialFeatureOptIns(ids: IntIterable) = apply { specialFeatureOptIns.addAll(ids.toList()) }
        fun addPurposesConsent(ids: IntIterable) = apply { purposesConsent.addAll(ids.toList()) }
        fun addPurposesLITransparency(ids: IntIterable) = apply { purposesLI.addAll(ids.toList()) }
        fun addVendorConsent(ids: IntIterable) = apply { vendorConsents.addAll(ids.toList()) }
        fun addVendorLegitimateInterest(ids: IntIterable) = apply { vendorLI.addAll(ids.toList()) }
        fun addPublisherRestrictionEntry(entries: List<PublisherRestrictionEntry>) = apply { restrictions.addAll(entries) }
        fun addPubPurposesConsent(ids: IntIterable) = apply { pubPurposesConsent.addAll(ids.toList()) }
        fun addPubPurposesLITransparency(ids: IntIterable) = apply { pubPurposesLI.addAll(ids.toList()) }
        fun addCustomPurposesConsent(ids: IntIterable) = apply { customPurposesConsent.addAll(ids.toList()) }
        fun addCustomPurposesLITransparency(ids: IntIterable) = apply { customPurposesLI.addAll(ids.toList()) }
        fun addDisclosedVendors(ids: IntIterable) = apply { disclosedVendors.addAll(ids.toList()) }

        fun encode(): String = TCStringEncoder(this).encode()
    }

    /** Bits appended most significant first; base64url of the bytes, the last one padded with zeros. */
    private class BitWriter {
        private val bits = StringBuilder()

        fun bool(value: Boolean) {
            bits.append(if (value) '1' else '0')
        }

        fun long(value: Long, size: Int) {
            for (i in size - 1 downTo 0) bits.append(if (value shr i and 1L == 1L) '1' else '0')
        }

        fun int(value: Int, size: Int) = long(value.toLong(), size)

        /** Two letters, each as its position in the alphabet ("A" = 0) on 6 bits. */
        fun letters(code: String) {
            code.padEnd(2, 'A').take(2).forEach { int((it.uppercaseChar() - 'A').coerceIn(0, 63), 6) }
        }

        /** A field of `size` bits, bit n set when id n + 1 is in the set. */
        fun bits(ids: Set<Int>, size: Int) {
            for (id in 1..size) bool(id in ids)
        }

        /** maxId, then the ids as a bit field (encoding type 0). */
        fun vendorSection(ids: Set<Int>) {
            val maxId = ids.maxOrNull() ?: 0
            int(maxId, 16)
            // Always writes the bit field form, whatever the ids; the IAB TCF library's encoder
            // can also write the range form (encoding type 1) that the TCF format allows for
            // vendor sections.
            bool(false)
            bits(ids, maxId)
        }

        /** A count of ranges, then each range: single ids or start and end ids on 16 bits. */
        fun ranges(ids: List<Int>) {
            val ranges = mutableListOf<IntRange>()
            ids.sorted().forEach { id ->
                val last = ranges.lastOrNull()
                if (last != null && last.last + 1 == id) ranges[ranges.size - 1] = last.first..id else ranges.add(id..id)
            }
            int(ranges.size, 12)
            ranges.forEach { range ->
                bool(range.first != range.last)
                int(range.first, 16)
                if (range.first != range.last) int(range.last, 16)
            }
        }

        fun toBase64(): String {
            while (bits.length % 8 != 0) bits.append('0')
            val bytes = ByteArray(bits.length / 8) { i -> bits.substring(i * 8, i * 8 + 8).toInt(2).toByte() }
            return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
    }
}
