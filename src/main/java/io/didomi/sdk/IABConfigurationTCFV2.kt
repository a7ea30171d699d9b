/*
 * Holds a vendor list deserialized by Gson from the JSON keys named in the annotations, and
 * exposes it through VendorList with non-null values. A missing map becomes empty, a missing
 * version becomes 0 and a missing policy version becomes 2. Vendors are converted to
 * InternalVendor. Each derived value is computed lazily on first read and then cached.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalVendor
import com.google.gson.annotations.SerializedName

internal data class IABConfigurationTCFV2(
    @SerializedName("vendorListVersion") private val internalVersion: Int? = null,
    @SerializedName("lastUpdated") override val lastUpdated: String? = null,
    @SerializedName("features") private val internalFeatures: Map<String, ConfigPurpose>? = null,
    @SerializedName("purposes") val configPurposes: Map<String, ConfigPurpose>? = null,
    @SerializedName("specialFeatures") val internalSpecialFeatures: Map<String, ConfigPurpose>? = null,
    @SerializedName("vendors") private val configVendors: Map<String, ConfigVendor>? = null,
    @SerializedName("specialPurposes") private val internalSpecialPurposes: Map<String, ConfigPurpose>? = null,
    @SerializedName("dataCategories") private val internalDataCategories: Map<String, ConfigPurpose>? = null,
    @SerializedName("tcfPolicyVersion") private val internalTcfPolicyVersion: Int? = null
) : VendorList {

    /**
     * Mutable and not read from JSON; it starts at 0, as does maxVendorId.
     */
    override var callerVersion: Int = 0

    override var maxVendorId: Int = 0

    override val version: Int by lazy { internalVersion ?: 0 }

    override val features: Map<String, ConfigPurpose> by lazy {
        (internalFeatures ?: emptyMap())
    }

    /**
     * Keeps the JSON keys and converts each ConfigVendor once, on first access.
     */
    override val vendors: Map<String, InternalVendor> by lazy {
        (configVendors?.mapValues { entry -> entry.value.toInternalVendor() } ?: emptyMap())
    }

    override val purposes: Map<String, ConfigPurpose> by lazy {
        (configPurposes ?: emptyMap())
    }

    override val specialFeatures: Map<String, ConfigPurpose> by lazy {
        (internalSpecialFeatures ?: emptyMap())
    }

    override val specialPurposes: Map<String, ConfigPurpose> by lazy {
        (internalSpecialPurposes ?: emptyMap())
    }

    override val dataCategories: Map<String, ConfigPurpose> by lazy {
        (internalDataCategories ?: emptyMap())
    }

    override val tcfPolicyVersion: Int by lazy {
        // A list without tcfPolicyVersion is treated as policy version 2.
        internalTcfPolicyVersion ?: 2
    }

    /**
     * The cast makes the name resolve to VendorList's lastUpdatedDate instead of this property
     * itself. The value is computed once on first read.
     */
    val lastUpdatedDate by lazy {
        (this as VendorList).lastUpdatedDate
    }
}
