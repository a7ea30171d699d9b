package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialFeature
import serialization.JsonName

/**
 * Supplies the vendors, purposes, special features, texts, country names and language settings a
 * configuration carries.
 */
interface ConfigurationContent {
    val vendors: List<InternalVendor>

    val specialFeatures: List<SpecialFeature>

    val purposes: List<InternalPurpose>

    val texts: Map<String, String>

    val countryNames: Map<String, String>

    val languages: Languages

    /**
     * Each default applies when its JSON field is absent, so a bare object yields only "en", with
     * no available languages.
     */
    data class Languages(
        @JsonName("available")
        val available: Set<String> = setOf(),

        @JsonName("default")
        val defaultLanguage: String = "en",

        @JsonName("defaultCountries")
        val defaultCountries: Map<String, String> = mapOf(),

        @JsonName("supportedScripts")
        val supportedScripts: Map<String, Set<String>> = mapOf(),

        @JsonName("fallbackCodes")
        val fallbackCodes: Map<String, String> = mapOf()
    )
}
