/*
 * Extension helpers over InternalVendor and vendor collections: predicates on declared purposes,
 * lookups by Didomi or IAB ID, conversion to the public Vendor type, and the merge that folds
 * extra vendors into an ID-keyed vendor map. mergeVendors drives the merge path.
 * findExistingVendor looks up a candidate through its IAB2 namespace, mergeVendorNamespaces
 * updates a matched vendor in place, and filterAvailablePurposes trims unmatched ones. Several
 * helpers mutate the vendor objects they receive rather than copying them.
 */
package io.didomi.sdk

import io.didomi.sdk.models.DeviceStorageDisclosures
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor

/**
 * True if any purpose, feature or special list is non-empty or data declarations are present; a
 * vendor with all of them empty returns false.
 */
internal fun InternalVendor.hasAnyDeclaration(): Boolean {
    return !(purposeIds.isEmpty() && legIntPurposeIds.isEmpty() && specialPurposeIds.isEmpty() &&
            essentialPurposeIds.isEmpty() && featureIds.isEmpty() && specialFeatureIds.isEmpty() &&
            (dataDeclaration == null || dataDeclaration.isNullOrEmpty()))
}

internal val InternalVendor.hasNoPurposes: Boolean
    get() {
        return purposeIds.isEmpty() && legIntPurposeIds.isEmpty() && essentialPurposeIds.isEmpty()
    }

internal fun Collection<InternalVendor>.sortVendorsByName(): List<InternalVendor> {
    return sortedWith(InternalVendorNameComparator)
}

/**
 * True only when consent and legitimate-interest purposes are empty and at least one essential
 * purpose exists; a vendor with no purposes at all returns false.
 */
internal val InternalVendor.hasOnlyEssentialPurposes: Boolean
    get() {
        return !(purposeIds.isNotEmpty() || legIntPurposeIds.isNotEmpty() || essentialPurposeIds.isEmpty())
    }

/**
 * A null collection yields an empty set; duplicate IDs collapse into one entry.
 */
internal val Collection<InternalVendor>?.vendorIds: Set<String>
    get() {
        return this?.map { vendor -> vendor.id }?.toSet() ?: setOf()
    }

internal fun InternalVendor.hasSpecialFeature(purposeIabId: String): Boolean {
    return specialFeatureIds.contains(purposeIabId)
}

internal fun Map<String, InternalVendor>.containsVendor(id: String?): Boolean {
    return findVendorByIdOrIabId(id) != null
}

/**
 * Direct key lookup first; only on a miss does it scan values for an IAB vendor whose iabId equals
 * the given ID.
 */
internal fun Map<String, InternalVendor>.findVendorByIdOrIabId(id: String?): InternalVendor? {
    return get(id) ?: values.firstOrNull { it.isIabVendor && it.iabId == id }
}

internal fun InternalVendor.mergeVendorNamespaces(
    vendor: InternalVendor,
    overrideVendorId: Boolean
) {
    // Must run before the ID override below, so the pre-merge ID is kept as the IAB ID.
    if (namespaces?.iab2 == null) {
        // Use current ID as IAB ID
        iabId = id
    }

    if (overrideVendorId) {
        // Override the vendor ID with the ID of the merged vendor
        id = vendor.id
    }

    // Update namespace information
    namespace = vendor.namespace
    namespaces = vendor.namespaces
}

internal fun InternalVendor.filterAvailablePurposes(availablePurposes: Map<String, InternalPurpose>) {
    // Exclude not available purposes
    purposeIds = purposeIds.filter { availablePurposes.containsKey(it) }.toSet()
    legIntPurposeIds = legIntPurposeIds.filter { availablePurposes.containsKey(it) }.toSet()
}

/**
 * Returns a new map; the receiver is not modified, though vendors in it and in vendorsToMerge may
 * be mutated.
 */
internal fun Map<String, InternalVendor>.mergeVendors(
    availablePurposes: Map<String, InternalPurpose>,
    vendorsToMerge: Collection<InternalVendor>,
    overrideVendorIds: Boolean
): Map<String, InternalVendor> {

    val vendorIdsToRemove = mutableListOf<String>()
    val updatedVendors = mutableMapOf<String, InternalVendor>()
    vendorsToMerge.forEach { vendorToMerge ->
        val existingVendor = findExistingVendor(vendorToMerge)

        // When the merged vendor points at an existing IAB vendor, the stale map key is queued for
        // removal and the existing object is re-stored under the merged vendor's ID.
        if (existingVendor != null) {
            // Do not remove if same ID as the one that being referenced
            if (existingVendor.id == vendorToMerge.id && existingVendor.iabId != null) {
                vendorIdsToRemove.add(existingVendor.iabId as String)
            } else {
                // Remove the duplicate ID and merge the namespaces into the existing vendor
                vendorIdsToRemove.add(existingVendor.id)
                updatedVendors.remove(existingVendor.id)
                existingVendor.mergeVendorNamespaces(
                    vendorToMerge,
                    overrideVendorIds
                )
            }

            updatedVendors[vendorToMerge.id] = existingVendor
        } else {
            // Use vendor as is
            vendorToMerge.filterAvailablePurposes(availablePurposes)
            updatedVendors[vendorToMerge.id] = vendorToMerge
        }
    }

    // Return with vendor IDs to remove excluded and with merged vendors
    filterTo(updatedVendors) { (shortVendorId, _) -> !vendorIdsToRemove.contains(shortVendorId) }
    return updatedVendors
}

private fun Map<String, InternalVendor>.findExistingVendor(otherVendor: InternalVendor): InternalVendor? {
    val namespaces = otherVendor.namespaces ?: return null
    val iab2ns = namespaces.iab2 ?: return null
    val existingVendor = findVendorByIdOrIabId(iab2ns)
    // A match that is not an IAB vendor counts as none, and then the candidate's IAB2 namespace is
    // cleared in place before returning null.
    if (existingVendor != null && existingVendor.isIabVendor) {
        // Only consider IAB vendors in this case
        return existingVendor
    }
    // Remove IAB2 namespace as there isn't any IAB vendor with it
    namespaces.iab2 = null
    return null
}

/**
 * Vendors in the iab namespace use their own ID, others their iabId; an ID that is not an integer
 * is logged and skipped, e.g. "12" adds 12 while "abc" adds nothing.
 */
internal fun Collection<InternalVendor>.getIabVendorIds(): List<Int> {
    val result = mutableListOf<Int>()
    for (vendor in this) {
        var vendorId: Int? = null

        if (vendor.namespace == "iab") {
            try {
                vendorId = vendor.id.toInt()
            } catch (ex: Exception) {
                Log.e("Invalid vendor ID '${vendor.id}' cannot be converted to an integer", ex)
            }
        } else if (vendor.iabId != null) {
            try {
                vendorId = vendor.iabId?.toInt()
            } catch (ex: Exception) {
                Log.e("Invalid IAB vendor ID '${vendor.iabId}' cannot be converted to an integer", ex)
            }
        }

        if (vendorId != null) {
            result.add(vendorId)
        }
    }
    return result.toList()
}

internal fun InternalVendor.hasPurpose(purposeId: String): Boolean {
    return purposeIds.contains(purposeId) || legIntPurposeIds.contains(purposeId) || essentialPurposeIds.contains(purposeId)
}

/**
 * Languages are tried in the order given, e.g. ("fr", "en") returns the French URL when one
 * exists, otherwise English, otherwise null.
 */
internal fun InternalVendor.findUrlForLanguages(vararg languages: String): Vendor.Url? {
    // Map each language to its URL and take the first non-null result
    return languages.asSequence()
        .mapNotNull { urls?.firstOrNull { url -> url.langId == it } }
        .firstOrNull()
}

internal fun Collection<InternalVendor>.findVendorById(id: String): InternalVendor? {
    return firstOrNull { it.id == id || (it.isIabVendor && it.iabId == id) }
}

internal val InternalVendor.hasPurposes: Boolean
    get() {
        return purposeIds.isNotEmpty()
    }

internal val InternalVendor.isDidomiVendor: Boolean
    get() {
        return this.namespace == "didomi"
    }

internal val InternalVendor.hasLegIntPurposes: Boolean
    get() {
        return legIntPurposeIds.isNotEmpty()
    }

internal val InternalVendor.hasLegIntPurposesOnly: Boolean
    get() {
        return hasLegIntPurposes && !hasPurposes
    }

internal val InternalVendor.isFirstPartyVendor: Boolean
    get() {
        return isFirstParty
    }

/**
 * Any cookie max age, including zero, counts as storage use.
 */
internal val InternalVendor.usesStorage: Boolean
    get() {
        return cookieMaxAgeSeconds != null || usesNonCookieAccess
    }

internal val InternalVendor.usesStorageOrDisclosure: Boolean
    get() {
        return usesStorage || deviceStorageDisclosureUrl != null
    }

/**
 * Marks the disclosure as complete even when null is passed.
 */
internal fun InternalVendor.setDeviceStorageDisclosures(disclosures: DeviceStorageDisclosures?) {
    deviceStorageDisclosureComplete = true
    deviceStorageDisclosures = disclosures
}

/**
 * Transform an internal vendor into a standard vendor
 */
internal fun InternalVendor.toVendor(): Vendor {
    // The Didomi ID is preferred over the internal ID when present.
    return Vendor(
        didomiId ?: id,
        name,
        namespaces,
        privacyPolicyUrl,
        purposeIds,
        legIntPurposeIds,
        featureIds,
        flexiblePurposeIds,
        specialFeatureIds,
        specialPurposeIds,
        urls,
        isIabVendor
    )
}
