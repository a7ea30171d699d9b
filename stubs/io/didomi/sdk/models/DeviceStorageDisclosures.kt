// Stand-in for io.didomi.sdk.models.DeviceStorageDisclosures, the consent SDK's model of a vendor's
// device storage disclosure file (vendor SDK, not served by any registry): the JSON list of the
// cookies and other storage a vendor uses, parsed by gson.
package io.didomi.sdk.models

import com.google.gson.annotations.SerializedName

internal data class DeviceStorageDisclosures(
    @SerializedName("disclosures") val disclosuresList: List<DeviceStorageDisclosure>? = null
) {
    /** Valid when it lists at least one disclosure, each with an identifier. */
    fun isValid(): Boolean =
        !disclosuresList.isNullOrEmpty() && disclosuresList.all { !it.identifier.isNullOrBlank() }
}
