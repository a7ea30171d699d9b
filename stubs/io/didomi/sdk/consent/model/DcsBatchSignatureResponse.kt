// Stand-in for io.didomi.sdk.consent.model.DcsBatchSignatureResponse, the consent SDK's answer to a
// batch signature request (vendor SDK, not served by any registry): one signed string per user.
package io.didomi.sdk.consent.model

import com.google.gson.annotations.SerializedName

data class DcsBatchSignatureResponse(@SerializedName("data") val data: List<Item>? = null) {
    val isValid: Boolean
        get() = data != null && data.all { it.isValid() }

    data class Item(
        @SerializedName("request_user_id") val requestUserId: String? = null,
        @SerializedName("dcs") val string: String? = null,
        @SerializedName("dcs_user") val user: String? = null,
        @SerializedName("signature") val signature: String? = null
    ) {
        fun isValid(): Boolean = !requestUserId.isNullOrBlank() && !string.isNullOrBlank() &&
            !user.isNullOrBlank() && !signature.isNullOrBlank()
    }
}
