/*
 * Converts config vendors into InternalVendor models field by field. Nullable strings such as id,
 * name and namespace become empty strings, and nullable id lists become empty lists. Nested
 * retention, namespaces and URLs go through their own mappers only when they are present.
 * toInternalVendors applies the same conversion to a whole collection and keeps its order.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalVendor

/**
 * Carries stdRetention, purposes and specialPurposes over into the internal retention type.
 */
private fun ConfigVendor.DataRetention.toInternalVendorRetention(): InternalVendor.DataRetention {
    return InternalVendor.DataRetention(this.stdRetention, this.purposes, this.specialPurposes)
}

private fun ConfigVendor.Url.toVendorUrl(): Vendor.Url {
    return Vendor.Url(this.langId, this.privacy, this.legIntClaim)
}

/**
 * Keeps the order and size of the input, with one Vendor.Url for each entry.
 */
private fun Collection<ConfigVendor.Url>.toVendorUrls(): List<Vendor.Url> {
    return this.map { u -> u.toVendorUrl() }
}

internal fun ConfigVendor.toInternalVendor(): InternalVendor {
    var internalVendorId: String = this.id ?: ""
    val iabId: String? = this.iabId
    // Only the name is trimmed: " Ads " maps to "Ads", while the other strings pass through as
    // given.
    val name: String = this.name?.trim() ?: ""
    val privacyPolicyUrl: String? = this.privacyPolicyUrl
    val internalVendorDomain: String = this.namespace ?: ""
    val namespaces: Vendor.Namespaces? = this.namespaces?.toVendorNamespaces()
    // The purpose, legitimate-interest and essential-purpose lists are copied into new mutable
    // lists, so changing them on the InternalVendor leaves the config lists untouched. The other
    // id lists are passed on as the same list, or as an empty one.
    val internalVendorPurposeIds: MutableList<String> = (this.purposeIds ?: emptyList()).toMutableList()
    val internalVendorFlexPurposeIds: List<String> = this.flexiblePurposeIds ?: emptyList()
    val internalVendorSpecialPurposeIds: List<String> = this.specialPurposeIds ?: emptyList()
    val internalVendorLegIntPurposeIds: MutableList<String> = (this.legIntPurposeIds ?: emptyList()).toMutableList()
    val internalVendorFeatureIds: List<String> = this.featureIds ?: emptyList()
    val internalVendorSpecialFeatureIds: List<String> = this.specialFeatureIds ?: emptyList()
    val internalVendorCookieMaxAgeSeconds: Long? = this.cookieMaxAgeSeconds
    // Only an explicit true counts, so null and false both map to false.
    val internalVendorUsesNonCookieAccess: Boolean = this.usesNonCookieAccess == true
    val deviceStorageDisclosureUrl: String? = this.deviceStorageDisclosureUrl
    val dataDeclaration: Set<String>? = this.dataDeclaration
    val dataRetention: InternalVendor.DataRetention? = this.dataRetention?.toInternalVendorRetention()
    val vendorUrls: List<Vendor.Url>? = this.urls?.toVendorUrls()
    val didomiId: String? = this.didomiId
    val internalVendorDeletedDate: String? = this.deletedDate
    val essentialPurposeIds: MutableList<String> = (this.essentialPurposeIds ?: emptyList()).toMutableList()
    // isInternal is true only when fromValue yields FIRST_PARTY, and false for every other result.
    val isInternal = ConfigVendor.PartyType.fromValue(this.typeAsString) == ConfigVendor.PartyType.FIRST_PARTY

    return InternalVendor(
        id = internalVendorId,
        name = name,
        _privacyPolicyUrl = privacyPolicyUrl,
        domain = internalVendorDomain,
        namespaces = namespaces,
        purposeIds = internalVendorPurposeIds,
        legIntPurposeIds = internalVendorLegIntPurposeIds,
        iabId = iabId,
        flexPurposeIds = internalVendorFlexPurposeIds,
        specialPurposeIds = internalVendorSpecialPurposeIds,
        featureIds = internalVendorFeatureIds,
        specialFeatureIds = internalVendorSpecialFeatureIds,
        cookieMaxAgeSeconds = internalVendorCookieMaxAgeSeconds,
        usesNonCookieAccess = internalVendorUsesNonCookieAccess,
        deviceStorageDisclosureUrl = deviceStorageDisclosureUrl,
        dataDeclaration = dataDeclaration,
        dataRetention = dataRetention,
        urls = vendorUrls,
        _didomiId = didomiId,
        deletedDate = internalVendorDeletedDate,
        essentialPurposeIds = essentialPurposeIds,
        isInternal = isInternal
    )
}

internal fun Collection<ConfigVendor>.toInternalVendors(): List<InternalVendor> {
    return this.map { v -> v.toInternalVendor() }
}
