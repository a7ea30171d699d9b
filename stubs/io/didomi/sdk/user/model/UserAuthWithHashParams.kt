// Stand-in for io.didomi.sdk.user.model.UserAuthWithHashParams, an organization user proven by a hash
// (vendor SDK, not served by any registry).
package io.didomi.sdk.user.model

class UserAuthWithHashParams(
    id: String,
    algorithm: String,
    secretId: String,
    val digest: String,
    val salt: String? = null,
    expiration: Long? = null
) : UserAuthParams(id, algorithm, secretId, expiration)
