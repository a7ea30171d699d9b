// Stand-in for io.didomi.sdk.models.ConsentData, the consent SDK's choices as handed to its encoders
// (vendor SDK, not served by any registry).
package io.didomi.sdk.models

data class ConsentData(
    val purposes: Map<String, CurrentUserStatus.PurposeStatus>,
    val vendors: Map<String, CurrentUserStatus.VendorStatus>,
    val consentString: String
)
