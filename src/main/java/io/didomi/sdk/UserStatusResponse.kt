/*
 * Holds a user's consent and legitimate interest status, split into enabled and disabled sets of
 * purposes and of vendors; as a data class it compares instances by these eight sets.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor

internal data class UserStatusResponse(
    val enabledConsentPurposes: Set<InternalPurpose>,
    val disabledConsentPurposes: Set<InternalPurpose>,
    val enabledLIPurposes: Set<InternalPurpose>,
    val disabledLIPurposes: Set<InternalPurpose>,
    val enabledConsentVendors: Set<InternalVendor>,
    val disabledConsentVendors: Set<InternalVendor>,
    val enabledLIVendors: Set<InternalVendor>,
    val disabledLIVendors: Set<InternalVendor>,
)
