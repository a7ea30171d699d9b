/*
 * Holds a TCF v2 configuration as deserialized by Gson, with nullable raw lists stored under their
 * JSON keys. Each public ConfigurationContent property reads a lazy value that converts the raw
 * data once, on first access. When a key was absent, that value is an empty list or a default
 * Languages instead.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialFeature
import com.google.gson.annotations.SerializedName

internal data class SDKConfigurationTCFV2(
    @SerializedName("purposes")
    private val configPurposes: List<ConfigPurpose>? = null,
    @SerializedName("vendors")
    private val configVendors: List<ConfigVendor>? = null,
    @SerializedName("specialFeatures")
    private val internalSpecialFeatures: List<ConfigPurpose>? = null,
    @SerializedName("languages")
    private val internalLanguages: ConfigurationContent.Languages? = null,
    @SerializedName("gdprCountryCodes")
    private val internalGdprCountryCodes: List<String>? = null
) : ConfigurationContent {

    /**
     * A missing "purposes" key yields an empty list rather than null, so callers need no null
     * checks, and the converted list is reused after the first read.
     */
    private val internalPurposes: List<InternalPurpose> by lazy {
        configPurposes?.let { it.toInternalPurposes() } ?: emptyList()
    }

    private val internalVendors: List<InternalVendor> by lazy {
        configVendors?.let { iabVendors ->
            iabVendors.toInternalVendors()
        } ?: emptyList()
    }

    /**
     * The "specialFeatures" JSON is parsed as ConfigPurpose entries and converted to
     * SpecialFeature here.
     */
    private val resolvedSpecialFeatures: List<SpecialFeature> by lazy {
        internalSpecialFeatures?.let { it.toSpecialFeatures() } ?: emptyList()
    }

    override val vendors: List<InternalVendor>
        get() = internalVendors

    override val specialFeatures: List<SpecialFeature>
        get() = resolvedSpecialFeatures

    override val purposes: List<InternalPurpose>
        get() = internalPurposes

    /**
     * Starts as an empty mutable map and is a var, so callers can replace it or add entries to it.
     */
    override var texts: MutableMap<String, String> = mutableMapOf()

    override var countryNames: MutableMap<String, String> = mutableMapOf()

    private val resolvedLanguages: ConfigurationContent.Languages by lazy {
        internalLanguages ?: ConfigurationContent.Languages()
    }

    override val languages: ConfigurationContent.Languages
        get() = resolvedLanguages

    private val resolvedGdprCountryCodes: List<String> by lazy {
        internalGdprCountryCodes ?: emptyList()
    }
}
