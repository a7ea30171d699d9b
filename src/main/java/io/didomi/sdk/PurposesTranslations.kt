/*
 * Holds translated texts for purposes, special purposes, features, special features and data
 * categories. Each is a map from a string key to ConfigPurpose, read from the JSON name given in
 * SerializedName. The raw maps are private and may be null, and the public lazy properties expose
 * them with null replaced by an empty map.
 */
package io.didomi.sdk

import com.google.gson.annotations.SerializedName

/**
 * Data object that collects all strings about purposes, features, etc., used inside the SDK.
 */
internal data class PurposesTranslations (
    /**
     * Details about the purposes
     */
    @field:SerializedName("purposes") private val configPurposes: Map<String, ConfigPurpose>? = null,
    @field:SerializedName("specialPurposes") private val internalSpecialPurposes: Map<String, ConfigPurpose>? = null,
    @field:SerializedName("features") private val internalFeatures: Map<String, ConfigPurpose>? = null,
    @field:SerializedName("specialFeatures") private val internalSpecialFeatures: Map<String, ConfigPurpose>? = null,
    @field:SerializedName("dataCategories") private val internalDataCategories: Map<String, ConfigPurpose>? = null
) {

    /**
     * Computed on first access and then cached. A null map becomes an empty one, so callers need
     * no null checks.
     */
    val specialPurposes by lazy {
        internalSpecialPurposes ?: emptyMap<String, ConfigPurpose>()
    }

    val features by lazy {
        internalFeatures ?: emptyMap<String, ConfigPurpose>()
    }

    val purposes by lazy {
        configPurposes ?: emptyMap<String, ConfigPurpose>()
    }

    val specialFeatures by lazy {
        internalSpecialFeatures ?: emptyMap<String, ConfigPurpose>()
    }

    val dataCategories by lazy {
        internalDataCategories ?: emptyMap<String, ConfigPurpose>()
    }
}
