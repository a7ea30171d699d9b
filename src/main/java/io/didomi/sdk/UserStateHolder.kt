/*
 * Holds the current user's authentication and flags, and its setter keeps userAuthHash in step
 * with userAuth. saveCurrentUser snapshots four fields into savedUser. revertUser restores them
 * once and then clears the snapshot. reset clears every field, the snapshot included.
 */
package io.didomi.sdk

import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams

internal open class UserStateHolder {

    open var userAuth: UserAuth? = null
        set(value) {
            field = value
            // Every assignment recomputes the hash, including those made by reset and revertUser,
            // and null clears it.
            userAuthHash = value?.toHashKey()
        }

    open var userAuthParams: UserAuthParams? = null
    var userAuthHash: String? = null
        private set
    open var syncEnabled: Boolean = false
    private var savedUser: TempUserParameters? = null
    open var underage: Boolean? = null

    open var userAuthParamsArray: Array<UserAuthParams>? = null

    open fun reset() {
        userAuth = null
        userAuthParams = null
        syncEnabled = false
        underage = null
        userAuthParamsArray = null
        savedUser = null
    }

    open fun updateFromUserAuth(userAuth: UserAuth) {
        this.userAuthParams = null
        this.underage = false
        this.syncEnabled = false
        this.userAuth = userAuth
    }

    open fun updateFromUserParameters(userParameters: DidomiUserParameters) {
        this.underage = false
        this.userAuthParams = userParameters.dcsUserAuth
        this.userAuth = userParameters.userAuth
        this.syncEnabled = userParameters.isUnderage == true
    }

    open fun saveCurrentUser() {
        // Only one snapshot is kept, so a later save overwrites the earlier one.
        savedUser = TempUserParameters(userAuthParams, underage, userAuth, syncEnabled)
        Log.d("saveCurrentUser: $savedUser")
    }

    open fun revertUser() {
        savedUser?.let { user ->
            Log.d("revertUser: $user")
            userAuthParams = user.dcsUserAuth
            underage = user.overrideMainStorage
            userAuth = user.userAuth
            syncEnabled = user.userIsUnderage
        }
        // The snapshot is cleared outside let, so a second revert, or a revert with no save,
        // changes nothing.
        savedUser = null
    }
}
