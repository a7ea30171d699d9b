package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.purpose.common.model.PurposeCategory

/**
 * Only purpose children are used, and purpose ids missing from the purposes map are skipped. The
 * set keeps a vendor once even when several purposes list it.
 */
internal fun VendorRepository.getVendorsByCategory(category: PurposeCategory): Set<InternalVendor> {
    val vendors = mutableSetOf<InternalVendor>()
    // Find all purposes within the category
    category.children
        .filter { it.type == PurposeCategory.Type.Purpose }
        .mapNotNull { getPurposesMap()[it.purposeId] }
        .forEach { purpose ->
            // For each purpose we find associated vendors with it
            vendors.addAll(this.getVendorsConsentingToPurpose(purpose))
        }
    return vendors.toSet()
}

internal fun VendorRepository.getVendorsConsentingToPurpose(purpose: InternalPurpose): List<InternalVendor> {
    // For special features we will use a different filtering process
    return if (purpose.isSpecialFeature && !purpose.iabId.isNullOrBlank()) {
        getRequiredVendors(false)
            .filter { vendor ->
                vendor.hasSpecialFeature(purpose.iabId)
            }
    } else {
        getRequiredVendors(false)
            .filter { vendor ->
                vendor.hasPurpose(purpose.id)
            }
    }
}

/**
 * This draws from the consent vendors and drops first-party vendors, unlike the required-vendor
 * lookup above.
 */
internal fun VendorRepository.getVendorsForPurpose(purpose: InternalPurpose): List<InternalVendor> {
    // For special features we will use a different filtering process
    return if (purpose.isSpecialFeature && !purpose.iabId.isNullOrBlank()) {
        getConsentVendors()
            .filterNot { it.isFirstParty }
            .filter { vendor ->
                vendor.hasSpecialFeature(purpose.iabId)
            }
    } else {
        getConsentVendors()
            .filterNot { it.isFirstParty }
            .filter { vendor ->
                vendor.purposeIds.contains(purpose.id)
            }
    }
}

/**
 * Only vendors declaring this purpose under legitimate interest match, and first-party vendors are
 * excluded.
 */
internal fun VendorRepository.getLegIntVendorsForPurpose(purpose: InternalPurpose): List<InternalVendor> {
    return getLegitimateInterestVendors()
        .filterNot { it.isFirstParty }
        .filter { vendor ->
            vendor.legIntPurposeIds.contains(purpose.id)
        }
}

internal fun VendorRepository.hasGoogleVendor(): Boolean {
    return getGoogleVendor() != null
}

/**
 * When Facebook qualifies, its purpose lists are replaced by new lists copied from Google's, so
 * later edits to one vendor's list leave the other unchanged.
 */
internal fun VendorRepository.syncFacebookPurposes(requiredVendors: Set<InternalVendor>) {
    getVendor("facebook")?.let { facebookVendor ->
        // Facebook purposes are copied from the Google vendor,
        // only if Facebook is a Didomi vendor and one of the required vendors
        val vendor = if (facebookVendor.isDidomiVendor && requiredVendors.contains(facebookVendor)) {
            facebookVendor
        } else {
            null
        }

        vendor?.let { fbVendor ->
            getGoogleVendor(vendorsList = getVendorsMap().values.toSet())?.let { googleVendor ->
                fbVendor.purposeIds = ArrayList<String>().apply { addAll(googleVendor.purposeIds) }
                fbVendor.legIntPurposeIds = ArrayList<String>().apply { addAll(googleVendor.legIntPurposeIds) }
            }
        }
    }
}

/**
 * Returns the Google vendor if it is an IAB vendor contained in [vendorsList].
 */
private fun VendorRepository.getGoogleVendor(vendorsList: Set<InternalVendor> = getRequiredVendors()): InternalVendor? {
    val googleVendor: InternalVendor? = getVendor("google")

    return if (googleVendor != null && googleVendor.isIabVendor && vendorsList.contains(googleVendor)) {
        googleVendor
    } else {
        null
    }
}
