// Stand-in for io.didomi.sdk.user.model.UserAuthParams, the consent SDK's authenticated organization
// user (vendor SDK, not served by any registry): the user id with the algorithm, the secret id and
// the expiry of its proof.
package io.didomi.sdk.user.model

open class UserAuthParams(
    id: String,
    val algorithm: String,
    val secretId: String,
    val expiration: Long? = null
) : UserAuth(id) {
    override fun equals(other: Any?): Boolean =
        super.equals(other) && other is UserAuthParams && other.algorithm == algorithm &&
            other.secretId == secretId && other.expiration == expiration

    override fun hashCode(): Int = listOf(id, algorithm, secretId, expiration).hashCode()
}
