// Stand-in for io.didomi.sdk.user.sync.model.ResponseConsents, the consent SDK's choices of a user as
// its sync server returns them (vendor SDK, not served by any registry).
package io.didomi.sdk.user.sync.model

import com.google.gson.annotations.SerializedName
import io.didomi.sdk.consent.model.ConsentChoices

internal data class ResponseConsents(
    @SerializedName("purposes") val consentPurposes: ConsentChoices? = null,
    @SerializedName("purposes_li") val liPurposes: ConsentChoices? = null,
    @SerializedName("vendors") val consentVendors: ConsentChoices? = null,
    @SerializedName("vendors_li") val liVendors: ConsentChoices? = null
)
