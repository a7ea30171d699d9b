package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import nb.b_2

/**
 * <p>Used to sign a DCS string.</p>
 */
@Keep
data class DcsSignatureRequest(
    @b_2("dcs")
    var string: String,
    @b_2("dcs_user")
    var user: DcsUser,
    @b_2("source")
    var source: Source
){
    /**
     * Private fields still count in equals and hashCode, which batch request equality relies on.
     */
    data class Source(
        @b_2("domain")
        private val domain: String,
        @b_2("key")
        private val key: String,
        @b_2("type")
        private val type: String
    )
}
