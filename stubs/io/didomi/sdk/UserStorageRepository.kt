// Stand-in for io.didomi.sdk.UserStorageRepository, the consent SDK's per-user storage switch (vendor
// SDK, not served by any registry): when several organization users share the device (multi-storage
// in the configuration), each user's consent data are kept under keys of their own.
package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.user.model.UserAuth

internal class UserStorageRepository(
    private val configurationRepository: ConfigurationRepository,
    private val userStateHolder: UserStateHolder
) {
    private val multiStorage: Boolean by lazy { CmpIds.isMultiStorageEnabled(configurationRepository.getAppConfig()) }

    /** The prefix of the current user's keys: none for the device's own storage. */
    val keyPrefix: String
        get() = if (multiStorage) userStateHolder.userAuthHash.orEmpty() else ""

    /** Whether consent data were stored on the device for the user. */
    fun isUserStored(sharedPreferences: SharedPreferences, userAuth: UserAuth): Boolean {
        val prefix = userAuth.toHashKey()
        return sharedPreferences.all.keys.any { it.startsWith(prefix) }
    }
}
