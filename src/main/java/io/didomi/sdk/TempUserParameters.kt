/*
 * Holds user authentication and storage settings as a mutable value class, for temporary use
 * elsewhere.
 */
package io.didomi.sdk

import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams

internal data class TempUserParameters(
    var dcsUserAuth: UserAuthParams?,
    val overrideMainStorage: Boolean?,
    val userAuth: UserAuth?,
    val userIsUnderage: Boolean
)
