// Stand-in for io.didomi.sdk.user.model.UserAuthWithEncryptionParams, an organization user proven by
// encryption (vendor SDK, not served by any registry).
package io.didomi.sdk.user.model

class UserAuthWithEncryptionParams(
    id: String,
    algorithm: String,
    secretId: String,
    val initializationVector: String,
    expiration: Long? = null
) : UserAuthParams(id, algorithm, secretId, expiration)
