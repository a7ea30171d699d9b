// Stand-in for the consent SDK's consent token functions (vendor SDK, not served by any registry):
// the purposes and vendors a token holds as enabled or disabled, per consent and legitimate interest,
// their statuses, and the token updates and copies ConsentRepository makes.
package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentStatus
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor

internal fun getEnabledConsentPurposes(token: ConsentToken): Set<InternalPurpose> = token.enabledPurposes.values.toSet()
internal fun getDisabledConsentPurposes(token: ConsentToken): Set<InternalPurpose> = token.disabledPurposes.values.toSet()
internal fun getEnabledLIPurposes(token: ConsentToken): Set<InternalPurpose> = token.enabledLegitimatePurposes.values.toSet()
internal fun getDisabledLIPurposes(token: ConsentToken): Set<InternalPurpose> = token.disabledLegitimatePurposes.values.toSet()
internal fun getEnabledConsentVendors(token: ConsentToken): Set<InternalVendor> = token.enabledVendors.values.toSet()
internal fun getDisabledConsentVendors(token: ConsentToken): Set<InternalVendor> = token.disabledVendors.values.toSet()
internal fun getEnabledLIVendors(token: ConsentToken): Set<InternalVendor> = token.enabledLegitimateVendors.values.toSet()
internal fun getDisabledLIVendors(token: ConsentToken): Set<InternalVendor> = token.disabledLegitimateVendors.values.toSet()

internal fun getEnabledConsentPurposeIds(token: ConsentToken): Set<String> = token.enabledPurposes.keys.toSet()
internal fun getDisabledConsentPurposeIds(token: ConsentToken): Set<String> = token.disabledPurposes.keys.toSet()
internal fun getEnabledLIPurposeIds(token: ConsentToken): Set<String> = token.enabledLegitimatePurposes.keys.toSet()
internal fun getDisabledLIPurposeIds(token: ConsentToken): Set<String> = token.disabledLegitimatePurposes.keys.toSet()
internal fun getEnabledConsentVendorIds(token: ConsentToken): Set<String> = token.enabledVendors.keys.toSet()
internal fun getDisabledConsentVendorIds(token: ConsentToken): Set<String> = token.disabledVendors.keys.toSet()
internal fun getEnabledLIVendorIds(token: ConsentToken): Set<String> = token.enabledLegitimateVendors.keys.toSet()
internal fun getDisabledLIVendorIds(token: ConsentToken): Set<String> = token.disabledLegitimateVendors.keys.toSet()

internal fun getPurposeConsentStatus(token: ConsentToken, purposeId: String): ConsentStatus =
    status(token.enabledPurposes, token.disabledPurposes, purposeId)

internal fun getPurposeLegitimateInterestStatus(token: ConsentToken, purposeId: String): ConsentStatus =
    status(token.enabledLegitimatePurposes, token.disabledLegitimatePurposes, purposeId)

internal fun getVendorConsentStatusById(token: ConsentToken, vendorId: String): ConsentStatus =
    status(token.enabledVendors, token.disabledVendors, vendorId)

internal fun getVendorLegitimateInterestStatusById(token: ConsentToken, vendorId: String): ConsentStatus =
    status(token.enabledLegitimateVendors, token.disabledLegitimateVendors, vendorId)

internal fun getVendorConsentStatus(token: ConsentToken, vendor: InternalVendor): ConsentStatus =
    getVendorConsentStatusById(token, vendor.id)

internal fun getVendorLegitimateInterestStatus(token: ConsentToken, vendor: InternalVendor): ConsentStatus =
    getVendorLegitimateInterestStatusById(token, vendor.id)

/** A token is valid while it records at least one choice. */
internal fun isValid(token: ConsentToken): Boolean =
    token.enabledPurposes.isNotEmpty() || token.disabledPurposes.isNotEmpty() ||
        token.enabledLegitimatePurposes.isNotEmpty() || token.disabledLegitimatePurposes.isNotEmpty() ||
        token.enabledVendors.isNotEmpty() || token.disabledVendors.isNotEmpty() ||
        token.enabledLegitimateVendors.isNotEmpty() || token.disabledLegitimateVendors.isNotEmpty()

internal fun copyToken(token: ConsentToken): ConsentToken = ConsentToken(token.created).also { copy ->
    copy.updated = token.updated
    copy.lastSyncDate = token.lastSyncDate
    copy.lastSyncedUserId = token.lastSyncedUserId
    copy.lastUserAuth = token.lastUserAuth
    copy.lastSignedDcsUserId = token.lastSignedDcsUserId
    copy.lastSignedDcsUserAuth = token.lastSignedDcsUserAuth
    copy.tcfVersion = token.tcfVersion
    copy.enabledPurposes.putAll(token.enabledPurposes)
    copy.disabledPurposes.putAll(token.disabledPurposes)
    copy.enabledLegitimatePurposes.putAll(token.enabledLegitimatePurposes)
    copy.disabledLegitimatePurposes.putAll(token.disabledLegitimatePurposes)
    copy.enabledVendors.putAll(token.enabledVendors)
    copy.disabledVendors.putAll(token.disabledVendors)
    copy.enabledLegitimateVendors.putAll(token.enabledLegitimateVendors)
    copy.disabledLegitimateVendors.putAll(token.disabledLegitimateVendors)
}

/**
 * Records the given choices in the token: each purpose or vendor moves to the set it is given in (a
 * null set changes nothing). Returns whether the token changed.
 */
internal fun updateToken(
    token: ConsentToken,
    enabledPurposes: Set<InternalPurpose>?,
    disabledPurposes: Set<InternalPurpose>?,
    enabledLegitimatePurposes: Set<InternalPurpose>?,
    disabledLegitimatePurposes: Set<InternalPurpose>?,
    enabledVendors: Set<InternalVendor>?,
    disabledVendors: Set<InternalVendor>?,
    enabledLegitimateVendors: Set<InternalVendor>?,
    disabledLegitimateVendors: Set<InternalVendor>?
): Boolean {
    var changed = move(enabledPurposes, token.enabledPurposes, token.disabledPurposes) { it.id }
    changed = move(disabledPurposes, token.disabledPurposes, token.enabledPurposes) { it.id } || changed
    changed = move(enabledLegitimatePurposes, token.enabledLegitimatePurposes, token.disabledLegitimatePurposes) { it.id } || changed
    changed = move(disabledLegitimatePurposes, token.disabledLegitimatePurposes, token.enabledLegitimatePurposes) { it.id } || changed
    changed = move(enabledVendors, token.enabledVendors, token.disabledVendors) { it.id } || changed
    changed = move(disabledVendors, token.disabledVendors, token.enabledVendors) { it.id } || changed
    changed = move(enabledLegitimateVendors, token.enabledLegitimateVendors, token.disabledLegitimateVendors) { it.id } || changed
    changed = move(disabledLegitimateVendors, token.disabledLegitimateVendors, token.enabledLegitimateVendors) { it.id } || changed
    return changed
}

private fun <T> move(items: Set<T>?, into: MutableMap<String, T>, outOf: MutableMap<String, T>, id: (T) -> String): Boolean {
    var changed = false
    items?.forEach { item ->
        val key = id(item)
        if (!into.containsKey(key)) changed = true
        into[key] = item
        if (outOf.remove(key) != null) changed = true
    }
    return changed
}

private fun <T> status(enabled: Map<String, T>, disabled: Map<String, T>, id: String): ConsentStatus = when {
    enabled.containsKey(id) -> ConsentStatus.ENABLE
    disabled.containsKey(id) -> ConsentStatus.DISABLE
    else -> ConsentStatus.UNKNOWN
}
