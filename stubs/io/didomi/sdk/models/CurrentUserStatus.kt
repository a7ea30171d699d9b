// Stand-in for io.didomi.sdk.models.CurrentUserStatus, the consent SDK's editable view of the user's
// choices (vendor SDK, not served by any registry): one enabled flag per required purpose and per
// required vendor, with the TCF consent string.
package io.didomi.sdk.models

data class CurrentUserStatus(
    val purposes: MutableMap<String, PurposeStatus> = linkedMapOf(),
    val vendors: MutableMap<String, VendorStatus> = linkedMapOf(),
    val userId: String = "",
    val created: String = "",
    val updated: String = "",
    val consentString: String = "",
    val regulation: String = ""
) {
    data class PurposeStatus(val id: String, var enabled: Boolean)

    data class VendorStatus(val id: String, var enabled: Boolean)
}
