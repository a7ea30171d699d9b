// Stand-in for io.didomi.sdk.models.UserStatus, the consent SDK's public summary of the user's choices
// (vendor SDK, not served by any registry): the ids of the purposes and vendors enabled and disabled,
// for consent and for legitimate interest. The web SDK sends the same shape as JSON.
package io.didomi.sdk.models

import com.google.gson.annotations.SerializedName

data class UserStatus(
    @SerializedName("purposes") val purposes: Purposes = Purposes(),
    @SerializedName("vendors") val vendors: Vendors = Vendors(),
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("created") val created: String = "",
    @SerializedName("updated") val updated: String = "",
    @SerializedName("consent_string") val consentString: String = "",
    @SerializedName("regulation") val regulation: String = ""
) {
    data class Ids(
        @SerializedName("enabled") val enabled: Set<String> = emptySet(),
        @SerializedName("disabled") val disabled: Set<String> = emptySet()
    )

    data class Purposes(
        @SerializedName("consent") val consent: Ids = Ids(),
        @SerializedName("legitimate_interest") val legitimateInterest: Ids = Ids()
    )

    data class Vendors(
        @SerializedName("consent") val consent: Ids = Ids(),
        @SerializedName("legitimate_interest") val legitimateInterest: Ids = Ids()
    )
}
