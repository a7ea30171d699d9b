// Stand-in for io.didomi.sdk.consent.model.ConsentToken, the consent SDK's record of the user's choices
// (vendor SDK, not served by any registry): the purposes and vendors enabled or disabled, for consent
// and for legitimate interest, with its dates and sync information. It is stored as JSON
// (ConsentTokenStore keeps it in the shared preferences; ConsentTokenParser reads it back).
package io.didomi.sdk.consent.model

import io.didomi.sdk.DateHelper
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

internal class ConsentToken(var created: Date) {
    var updated: Date = created
    var lastSyncDate: Date? = null
    var lastSyncedUserId: String? = null
    var lastUserAuth: UserAuth? = null
    var lastSignedDcsUserId: String? = null
    var lastSignedDcsUserAuth: UserAuthParams? = null
    var tcfVersion: Int = 0

    val enabledPurposes: MutableMap<String, InternalPurpose> = linkedMapOf()
    val disabledPurposes: MutableMap<String, InternalPurpose> = linkedMapOf()
    val enabledLegitimatePurposes: MutableMap<String, InternalPurpose> = linkedMapOf()
    val disabledLegitimatePurposes: MutableMap<String, InternalPurpose> = linkedMapOf()
    val enabledVendors: MutableMap<String, InternalVendor> = linkedMapOf()
    val disabledVendors: MutableMap<String, InternalVendor> = linkedMapOf()
    val enabledLegitimateVendors: MutableMap<String, InternalVendor> = linkedMapOf()
    val disabledLegitimateVendors: MutableMap<String, InternalVendor> = linkedMapOf()

    /** True when the user refused everything asked: consents given are none, refusals some. */
    fun isConsentDisabledOnly(): Boolean =
        enabledPurposes.isEmpty() && enabledVendors.isEmpty() &&
            (disabledPurposes.isNotEmpty() || disabledVendors.isNotEmpty())

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("created", DateHelper.format(created))
        json.put("updated", DateHelper.format(updated))
        lastSyncDate?.let { json.put("lastSyncDate", DateHelper.format(it)) }
        lastSyncedUserId?.let { json.put("lastSyncedUserId", it) }
        lastSignedDcsUserId?.let { json.put("lastSignedDcsUserId", it) }
        json.put("tcfVersion", tcfVersion)
        json.put("purposes", statusJson(enabledPurposes.keys, disabledPurposes.keys))
        json.put("purposes_li", statusJson(enabledLegitimatePurposes.keys, disabledLegitimatePurposes.keys))
        json.put("vendors", statusJson(enabledVendors.keys, disabledVendors.keys))
        json.put("vendors_li", statusJson(enabledLegitimateVendors.keys, disabledLegitimateVendors.keys))
        return json
    }

    /** The DCS form of this token, for the given user id: IAB ids only, as the DCS encoder wants. */
    fun toDcs(userId: String): DidomiConsentToken {
        fun purposeIds(map: Map<String, InternalPurpose>) = map.values.mapNotNull { it.iabId?.toIntOrNull() }.toSet()
        fun vendorIds(map: Map<String, InternalVendor>) = map.values.mapNotNull { it.iabId?.toIntOrNull() }.toSet()
        return DidomiConsentToken(
            userId = userId,
            created = DateHelper.format(created).orEmpty(),
            updated = DateHelper.format(updated).orEmpty(),
            sync = lastSyncDate?.let { DateHelper.format(it) },
            vendors = DidomiConsentToken.Status(
                DidomiConsentToken.Status.Ids(vendorIds(enabledVendors), vendorIds(disabledVendors)),
                DidomiConsentToken.Status.Ids(vendorIds(enabledLegitimateVendors), vendorIds(disabledLegitimateVendors))
            ),
            purposes = DidomiConsentToken.Status(
                DidomiConsentToken.Status.Ids(purposeIds(enabledPurposes), purposeIds(disabledPurposes)),
                DidomiConsentToken.Status.Ids(purposeIds(enabledLegitimatePurposes), purposeIds(disabledLegitimatePurposes))
            )
        )
    }

    private fun statusJson(enabled: Collection<String>, disabled: Collection<String>): JSONObject =
        JSONObject().put("enabled", JSONArray(enabled.toList())).put("disabled", JSONArray(disabled.toList()))
}
