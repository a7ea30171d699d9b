// Stand-in for io.didomi.sdk.DidomiUserParameters, the consent SDK's organization user as the app sets
// it (vendor SDK, not served by any registry).
package io.didomi.sdk

import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams

open class DidomiUserParameters(
    val userAuth: UserAuth,
    val dcsUserAuth: UserAuthParams? = null,
    val isUnderage: Boolean = false
)
