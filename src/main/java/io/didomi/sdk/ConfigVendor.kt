/*
 * Describes one vendor entry from the configuration, mapped from JSON by Gson through the
 * SerializedName keys. The purposes and legitimate-interest purposes fields each accept two JSON
 * keys, so either spelling fills the same property. The essentialPurposeIds field is marked
 * Transient, so Gson neither reads nor writes it. The party type is kept as its raw string and
 * defaults to the third-party value. PartyType.fromValue turns that string into an enum value.
 */
package io.didomi.sdk

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * A vendor configuration
 */
internal data class ConfigVendor(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("iabId")
    val iabId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("policyUrl")
    val privacyPolicyUrl: String? = null,
    @SerializedName("namespace")
    val namespace: String? = null,
    @SerializedName("namespaces")
    val namespaces: Namespaces? = null,
    @SerializedName(alternate = ["purposeIds"], value = "purposes")
    val purposeIds: List<String>? = null,
    @SerializedName("flexiblePurposes")
    val flexiblePurposeIds: List<String>? = null,
    @SerializedName("specialPurposes")
    val specialPurposeIds: List<String>? = null,
    @SerializedName(alternate = ["legIntPurposeIds"], value = "legIntPurposes")
    val legIntPurposeIds: List<String>? = null,
    @SerializedName("features")
    val featureIds: List<String>? = null,
    @SerializedName("specialFeatures")
    val specialFeatureIds: List<String>? = null,
    @SerializedName("cookieMaxAgeSeconds")
    val cookieMaxAgeSeconds: Long? = null,
    @SerializedName("usesNonCookieAccess")
    val usesNonCookieAccess: Boolean? = null,
    @SerializedName("deviceStorageDisclosureUrl")
    val deviceStorageDisclosureUrl: String? = null,
    @SerializedName("dataDeclaration")
    val dataDeclaration: Set<String>? = null,
    @SerializedName("dataRetention")
    val dataRetention: DataRetention? = null,
    @SerializedName("urls")
    val urls: List<Url>? = null,
    @SerializedName("didomiId")
    val didomiId: String? = null,
    @SerializedName("deletedDate")
    val deletedDate: String? = null,
    // Defaults to third party
    @SerializedName("type")
    val typeAsString: String = PartyType.THIRD_PARTY.value,

    // Not serialized
    @Transient
    val essentialPurposeIds: List<String>? = null
) {
    // Retention values: a standard value plus maps from purpose and special-purpose keys to
    // integers; any part may be null when absent from the JSON.
    data class DataRetention(
        @SerializedName("stdRetention")
        val stdRetention: Int? = null,
        @SerializedName("purposes")
        val purposes: Map<String, Int>? = null,
        @SerializedName("specialPurposes")
        val specialPurposes: Map<String, Int>? = null

    )

    // Namespace identifiers for the vendor; the fields are var and num implements NumberHolder.
    data class Namespaces(
        @SerializedName("iab2")
        var iab2: String? = null,
        @SerializedName("num")
        override var num: Int? = null
    ) : NumberHolder

    // Per-language links, with langId telling which language the privacy and legIntClaim URLs
    // belong to.
    data class Url(
        @SerializedName("langId")
        val langId: String? = null,
        @SerializedName("privacy")
        val privacy: String? = null,
        @SerializedName("legIntClaim")
        val legIntClaim: String? = null
    )

    enum class PartyType(
        val value: String
    ) {
        /**
         * These value strings are what the vendor "type" field holds.
         */
        FIRST_PARTY("1st_party"),
        THIRD_PARTY("3rd_party");

        companion object {
            /**
             * The input is lowercased with Locale.ENGLISH so the device locale cannot change the
             * comparison. Only a case-insensitive match of "1st_party" gives FIRST_PARTY; for
             * example "1ST_PARTY" becomes FIRST_PARTY, while "3rd_party", empty or unknown strings
             * all become THIRD_PARTY.
             */
            fun fromValue(value: String) = if (value.lowercase(Locale.ENGLISH) == FIRST_PARTY.value) FIRST_PARTY else THIRD_PARTY
        }
    }
}
