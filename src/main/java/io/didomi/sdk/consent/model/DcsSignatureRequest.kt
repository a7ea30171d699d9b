/*
 * Bundles a DCS string, its user and a source for a signing request, under the Gson keys shown.
 */
package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * <p>Used to sign a DCS string.</p>
 */
@Keep
data class DcsSignatureRequest(
    @SerializedName("dcs")
    var string: String,
    @SerializedName("dcs_user")
    var user: DcsUser,
    @SerializedName("source")
    var source: Source
){
    /**
     * Being a data class, Source compares by domain, key and type, and the batch request's
     * equality relies on that.
     */
    data class Source(
        @SerializedName("domain")
        private val domain: String,
        @SerializedName("key")
        private val key: String,
        @SerializedName("type")
        private val type: String
    )
}
