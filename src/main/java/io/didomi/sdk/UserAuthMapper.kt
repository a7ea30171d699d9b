/*
 * Converts user auth parameters into a DcsUser. Shared fields copy straight over; digest and salt
 * come only from hash-based params and the initialization vector only from encryption-based
 * params, otherwise they stay null.
 */
package io.didomi.sdk

import io.didomi.sdk.consent.model.DcsUser
import io.didomi.sdk.user.model.UserAuthParams
import io.didomi.sdk.user.model.UserAuthWithEncryptionParams
import io.didomi.sdk.user.model.UserAuthWithHashParams

internal fun UserAuthParams.toDcsUser() = DcsUser(
    id = id,
    algorithm = algorithm,
    secretId = secretId,
    digest = (this as? UserAuthWithHashParams)?.digest,
    salt = (this as? UserAuthWithHashParams)?.salt,
    expiration = expiration,
    initializationVector = (this as? UserAuthWithEncryptionParams)?.initializationVector
)
