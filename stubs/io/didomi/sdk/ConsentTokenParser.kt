// Stand-in for io.didomi.sdk.ConsentTokenParser, the consent SDK's reader of a stored consent token
// (vendor SDK, not served by any registry): the JSON that ConsentToken.toJson writes, its ids turned
// back into the purposes and vendors the repository knows (ids it no longer knows are dropped).
package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import org.json.JSONArray
import org.json.JSONObject

internal object ConsentTokenParser {
    fun fromJson(json: String?, vendorRepository: VendorRepository): ConsentToken {
        val source = JSONObject(requireNotNull(json) { "No consent token stored" })
        val created = DateHelper.parse(source.optString("created")) ?: throw IllegalArgumentException("Token without a creation date")
        val token = ConsentToken(created)
        token.updated = DateHelper.parse(source.optString("updated")) ?: created
        token.lastSyncDate = DateHelper.parse(source.optString("lastSyncDate"))
        token.lastSyncedUserId = source.optString("lastSyncedUserId").ifEmpty { null }
        token.lastSignedDcsUserId = source.optString("lastSignedDcsUserId").ifEmpty { null }
        token.tcfVersion = source.optInt("tcfVersion")
        readPurposes(source.optJSONObject("purposes"), vendorRepository, token.enabledPurposes, token.disabledPurposes)
        readPurposes(source.optJSONObject("purposes_li"), vendorRepository, token.enabledLegitimatePurposes, token.disabledLegitimatePurposes)
        readVendors(source.optJSONObject("vendors"), vendorRepository, token.enabledVendors, token.disabledVendors)
        readVendors(source.optJSONObject("vendors_li"), vendorRepository, token.enabledLegitimateVendors, token.disabledLegitimateVendors)
        return token
    }

    private fun ids(array: JSONArray?): List<String> = (0 until (array?.length() ?: 0)).map { array!!.getString(it) }

    private fun readPurposes(
        status: JSONObject?,
        vendorRepository: VendorRepository,
        enabled: MutableMap<String, InternalPurpose>,
        disabled: MutableMap<String, InternalPurpose>
    ) {
        status ?: return
        vendorRepository.findPurposes(ids(status.optJSONArray("enabled")).toSet()).forEach { enabled[it.id] = it }
        vendorRepository.findPurposes(ids(status.optJSONArray("disabled")).toSet()).forEach { disabled[it.id] = it }
    }

    private fun readVendors(
        status: JSONObject?,
        vendorRepository: VendorRepository,
        enabled: MutableMap<String, InternalVendor>,
        disabled: MutableMap<String, InternalVendor>
    ) {
        status ?: return
        vendorRepository.findVendors(ids(status.optJSONArray("enabled")).toSet()).forEach { enabled[it.id] = it }
        vendorRepository.findVendors(ids(status.optJSONArray("disabled")).toSet()).forEach { disabled[it.id] = it }
    }
}
