// Stand-in for io.didomi.sdk.models.InternalVendor, the consent SDK's vendor model (vendor SDK, not
// served by any registry): the fields that VendorMapper fills and the tree reads.
package io.didomi.sdk.models

import io.didomi.sdk.Vendor

internal class InternalVendor(
    var id: String,
    val name: String,
    private val _privacyPolicyUrl: String? = null,
    private val domain: String = "",
    var namespaces: Vendor.Namespaces? = null,
    var purposeIds: Collection<String> = emptyList(),
    var legIntPurposeIds: Collection<String> = emptyList(),
    var iabId: String? = null,
    flexPurposeIds: List<String> = emptyList(),
    val specialPurposeIds: List<String> = emptyList(),
    val featureIds: List<String> = emptyList(),
    val specialFeatureIds: List<String> = emptyList(),
    val cookieMaxAgeSeconds: Long? = null,
    val usesNonCookieAccess: Boolean = false,
    val deviceStorageDisclosureUrl: String? = null,
    val dataDeclaration: Set<String>? = null,
    val dataRetention: DataRetention? = null,
    val urls: List<Vendor.Url>? = null,
    private val _didomiId: String? = null,
    val deletedDate: String? = null,
    var essentialPurposeIds: MutableList<String> = mutableListOf(),
    val isInternal: Boolean = false
) {
    /** The namespace the vendor's id lives in ("iab", "didomi", "custom", ...). */
    var namespace: String = domain

    /** Disclosures loaded from deviceStorageDisclosureUrl, when any. */
    var deviceStorageDisclosures: DeviceStorageDisclosures? = null

    val privacyPolicyUrl: String?
        get() = _privacyPolicyUrl

    var flexiblePurposeIds: Collection<String> = flexPurposeIds

    val didomiId: String?
        get() = _didomiId ?: if (namespace == "didomi") id else null

    val isIabVendor: Boolean
        get() = namespace == "iab" || namespaces?.iab2 != null

    /** Set once the disclosures were looked up, even when none were found. */
    var deviceStorageDisclosureComplete: Boolean = false

    val isDeviceStorageDisclosureComplete: Boolean
        get() = deviceStorageDisclosureComplete

    val isFirstParty: Boolean
        get() = isInternal

    val hasLegIntClaim: Boolean
        get() = urls?.any { !it.legIntClaim.isNullOrBlank() } == true

    /** Vendors are the same vendor when their ids are. */
    override fun equals(other: Any?): Boolean = other is InternalVendor && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "InternalVendor($id, $name)"

    data class DataRetention(
        val stdRetention: Int? = null,
        val purposes: Map<String, Int>? = null,
        val specialPurposes: Map<String, Int>? = null
    )
}
