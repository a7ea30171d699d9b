package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * <p>Represents a DCS user.</p>
 */
@Keep
data class DcsUser(
    @SerializedName("id")
    val id: String,
    @SerializedName("algorithm")
    val algorithm: String,
    @SerializedName("sid")
    val secretId: String,
    @SerializedName("digest")
    val digest: String?,
    @SerializedName("salt")
    val salt: String?,
    @SerializedName("exp")
    val expiration: Long?,
    @SerializedName("iv")
    val initializationVector: String?
)
