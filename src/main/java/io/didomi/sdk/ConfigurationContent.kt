/*
 * Declares what a configuration must expose: vendors, special features, purposes, mutable text and
 * country-name maps, and language settings read by Gson.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialFeature
import com.google.gson.annotations.SerializedName

internal interface ConfigurationContent {
    val vendors: List<InternalVendor>

    val specialFeatures: List<SpecialFeature>

    val purposes: List<InternalPurpose>

    val texts: MutableMap<String, String>

    val countryNames: MutableMap<String, String>

    val languages: Languages

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor and JSON keys that are
     * missing keep these values; for example, defaultLanguage stays "en".
     */
    data class Languages(
        @SerializedName("available")
        val available: Set<String> = setOf(),

        @SerializedName("default")
        val defaultLanguage: String = "en",

        @SerializedName("defaultCountries")
        val defaultCountries: Map<String, String> = mapOf(),

        @SerializedName("supportedScripts")
        val supportedScripts: Map<String, Set<String>> = mapOf(),

        @SerializedName("fallbackCodes")
        val fallbackCodes: Map<String, String> = mapOf()
    )
}
