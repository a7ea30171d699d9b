package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import nb.b_2

/**
 * <p>Represents a DCS user.</p>
 */
@Keep
data class DcsUser(
    @b_2("id")
    val id: String,
    @b_2("algorithm")
    val algorithm: String,
    @b_2("sid")
    val secretId: String,
    @b_2("digest")
    val digest: String?,
    @b_2("salt")
    val salt: String?,
    @b_2("exp")
    val expiration: Long?,
    @b_2("iv")
    val initializationVector: String?
)
