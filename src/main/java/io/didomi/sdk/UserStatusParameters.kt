/*
 * Holds a user's enabled and disabled purpose and vendor IDs, for consent and legitimate interest
 * alike, plus event and TCF settings. fromSyncConsents turns a synced ResponseConsents into this
 * shape.
 */
package io.didomi.sdk

import io.didomi.sdk.user.sync.model.ResponseConsents

/**
 * Each set is nullable but defaults to empty, sendAPIEvent defaults to false, and eventAction and
 * tcfCs default to null.
 */
internal data class UserStatusParameters(
    val enabledConsentPurposeIds: Set<String>? = emptySet(),
    val disabledConsentPurposeIds: Set<String>? = emptySet(),
    val enabledLIPurposeIds: Set<String>? = emptySet(),
    val disabledLIPurposeIds: Set<String>? = emptySet(),
    val enabledConsentVendorIds: Set<String>? = emptySet(),
    val disabledConsentVendorIds: Set<String>? = emptySet(),
    val enabledLIVendorIds: Set<String>? = emptySet(),
    val disabledLIVendorIds: Set<String>? = emptySet(),
    val sendAPIEvent: Boolean = false,
    val eventAction: String? = null,
    val tcfCs: String? = null
) {
    companion object {
        /**
         * Each accessor that returns null becomes an empty set, so values built here never hold
         * null sets. When syncConsents itself is null, the result has all defaults and tcfCs is
         * dropped: passing null and "x" yields tcfCs == null.
         */
        fun fromSyncConsents(syncConsents: ResponseConsents?, tcfCs: String?) = syncConsents?.let {
            UserStatusParameters(
                enabledConsentPurposeIds = syncConsents.enabledConsentPurposes() ?: emptySet(),
                disabledConsentPurposeIds = syncConsents.disabledConsentPurposes() ?: emptySet(),
                enabledLIPurposeIds = syncConsents.enabledLiPurposes() ?: emptySet(),
                disabledLIPurposeIds = syncConsents.disabledLiPurposes() ?: emptySet(),
                enabledConsentVendorIds = syncConsents.enabledConsentVendors() ?: emptySet(),
                disabledConsentVendorIds = syncConsents.disabledConsentVendors() ?: emptySet(),
                enabledLIVendorIds = syncConsents.enabledLiVendors() ?: emptySet(),
                disabledLIVendorIds = syncConsents.disabledLiVendors() ?: emptySet(),
                tcfCs = tcfCs
            )
        }
            ?: UserStatusParameters()
    }
}
