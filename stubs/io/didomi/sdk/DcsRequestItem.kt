// Stand-in for io.didomi.sdk.DcsRequestItem, one consent data string to sign for a user, in a batch
// signature request of the consent SDK (vendor SDK, not served by any registry).
package io.didomi.sdk

import com.google.gson.annotations.SerializedName
import io.didomi.sdk.consent.model.DcsUser

data class DcsRequestItem(
    @SerializedName("dcs") val dcs: String,
    @SerializedName("dcs_user") val user: DcsUser
)
