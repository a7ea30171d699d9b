// Stand-in for io.didomi.sdk.Vendor, the consent SDK's public vendor model (vendor SDK, not served by
// any registry): the fields InternalVendor.toVendor() hands over, and the nested namespaces and
// per-language URLs.
package io.didomi.sdk

internal data class Vendor(
    val id: String,
    val name: String,
    val namespaces: Namespaces?,
    val policyUrl: String?,
    val purposeIds: Collection<String>,
    val legIntPurposeIds: Collection<String>,
    val featureIds: List<String>,
    val flexiblePurposeIds: Collection<String>,
    val specialFeatureIds: List<String>,
    val specialPurposeIds: List<String>,
    val urls: List<Url>?,
    val isIABVendor: Boolean
) {
    data class Namespaces(var iab2: String? = null, override var num: Int? = null) : NumberHolder

    data class Url(val langId: String? = null, val privacy: String? = null, val legIntClaim: String? = null)
}
