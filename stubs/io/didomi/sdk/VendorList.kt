// Stand-in for io.didomi.sdk.VendorList, the consent SDK's IAB global vendor list (vendor SDK, not
// served by any registry): its version, purposes, features, data categories and vendors by id.
package io.didomi.sdk

import io.didomi.sdk.models.InternalVendor

internal interface VendorList {
    var callerVersion: Int
    val version: Int
    val lastUpdated: String?
    val tcfPolicyVersion: Int
    val purposes: Map<String, ConfigPurpose>
    val specialPurposes: Map<String, ConfigPurpose>
    val features: Map<String, ConfigPurpose>
    val specialFeatures: Map<String, ConfigPurpose>
    val dataCategories: Map<String, ConfigPurpose>
    val vendors: Map<String, InternalVendor>

    /** The highest IAB vendor id of the list, set when its vendors are prepared. */
    var maxVendorId: Int
}
