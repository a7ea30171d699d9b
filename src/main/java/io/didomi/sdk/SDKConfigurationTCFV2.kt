package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialFeature
import serialization.JsonName

/**
 * Every field is optional in the JSON. Null lists resolve to empty lists and missing languages to
 * a default Languages, so the overridden members never return null.
 */
data class SDKConfigurationTCFV2(
    @JsonName("purposes")
    private val configPurposes: List<ConfigPurpose>? = null,
    @JsonName("vendors")
    private val configVendors: List<ConfigVendor>? = null,
    @JsonName("specialFeatures")
    private val internalSpecialFeatures: List<ConfigPurpose>? = null,
    @JsonName("languages")
    private val internalLanguages: ConfigurationContent.Languages? = null,
    @JsonName("gdprCountryCodes")
    private val internalGdprCountryCodes: List<String>? = null
) : ConfigurationContent {

    /**
     * Lazy, so the mapping runs once on first access instead of at construction.
     */
    private val internalPurposes: List<InternalPurpose> by lazy {
        configPurposes?.let { toInternalPurposes(it) } ?: emptyList()
    }

    private val internalVendors: List<InternalVendor> by lazy {
        configVendors?.let { iabVendors ->
            VendorMapper.toInternalVendors(iabVendors)
        } ?: emptyList()
    }

    private val resolvedSpecialFeatures: List<SpecialFeature> by lazy {
        internalSpecialFeatures?.let { toSpecialFeatures(it) } ?: emptyList()
    }

    override val vendors: List<InternalVendor>
        get() = internalVendors

    override val specialFeatures: List<SpecialFeature>
        get() = resolvedSpecialFeatures

    override val purposes: List<InternalPurpose>
        get() = internalPurposes

    /**
     * These are not constructor fields, so they start empty and are assigned after creation.
     */
    override var texts: Map<String, String> = mutableMapOf()

    override var countryNames: Map<String, String> = mutableMapOf()

    private val resolvedLanguages: ConfigurationContent.Languages by lazy {
        internalLanguages ?: ConfigurationContent.Languages()
    }

    override fun getLanguages() = resolvedLanguages

    private val resolvedGdprCountryCodes: List<String> by lazy {
        internalGdprCountryCodes ?: emptyList()
    }
}
