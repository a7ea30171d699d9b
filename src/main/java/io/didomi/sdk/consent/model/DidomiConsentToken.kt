package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import nb.b_2

/**
 * <p>User's consent model.</p>
 */
@Keep
data class DidomiConsentToken(
    @b_2("userId")
    val userId: String,
    @b_2("created")
    val created: String,
    @b_2("updated")
    val updated: String,
    @b_2("sync")
    val sync: String? = null,
    @b_2("vendors")
    val vendors: Status? = null,
    @b_2("purposes")
    val purposes: Status? = null,
    @b_2("regulationId")
    val regulationId: Int = 0
) {
    /**
     * Either side may be null, which differs from an Ids holding empty sets.
     */
    data class Status(
        @b_2("optin")
        private val optin: Ids? = null,
        @b_2("optout")
        private val optout: Ids? = null
    ) {
        /**
         * Ids built without arguments holds empty sets; duplicate ids collapse into one.
         */
        data class Ids(
            @b_2("enabled")
            private val enabled: Set<Int> = setOf(),
            @b_2("disabled")
            private val disabled: Set<Int> = setOf()
        )
    }
}
