/*
 * Models a user's consent record: creation and update values as strings, optional vendor and
 * purpose statuses, and a regulation id defaulting to 0.
 */
package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * <p>User's consent model.</p>
 */
@Keep
data class DidomiConsentToken(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("created")
    val created: String,
    @SerializedName("updated")
    val updated: String,
    @SerializedName("sync")
    val sync: String? = null,
    @SerializedName("vendors")
    val vendors: Status? = null,
    @SerializedName("purposes")
    val purposes: Status? = null,
    @SerializedName("regulationId")
    val regulationId: Int = 0
) {
    /**
     * Status holds separate optin and optout id groups, each nullable.
     */
    data class Status(
        @SerializedName("optin")
        private val optin: Ids? = null,
        @SerializedName("optout")
        private val optout: Ids? = null
    ) {
        /**
         * Enabled and disabled sets default to empty, and a repeated id is kept once.
         */
        data class Ids(
            @SerializedName("enabled")
            private val enabled: Set<Int> = setOf(),
            @SerializedName("disabled")
            private val disabled: Set<Int> = setOf()
        )
    }
}
