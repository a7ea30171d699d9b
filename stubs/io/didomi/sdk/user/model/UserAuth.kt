// Stand-in for io.didomi.sdk.user.model.UserAuth, the consent SDK's identification of a logged-in
// organization user (vendor SDK, not served by any registry).
package io.didomi.sdk.user.model

open class UserAuth(open val id: String) {
    override fun equals(other: Any?): Boolean = other is UserAuth && other.javaClass == javaClass && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
