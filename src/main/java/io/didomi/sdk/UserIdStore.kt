package io.didomi.sdk

import android.content.SharedPreferences
import java.util.UUID

/**
 * Provide a type of the identifier generator we use: UUID v4
 */
const val UUID_TYPE = "uuid"

/**
 * Create and store the user identifier
 */
internal open class UserIdStore constructor(open val sharedPreferences: SharedPreferences) {

    /**
     * User identifier
     *
     * Load the user identifier if already exists, create it otherwise
     */
    open var userId: String = loadUserId()

    /**
     * User identifier type
     */
    open val userIdType: String = UUID_TYPE

    /**
     * Load the user identifier
     *
     * @return Current user id
     */
    private fun loadUserId(): String {
        // Runs from the userId initializer during construction, and a new id is generated and
        // stored only when none is saved.
        return sharedPreferences.getString(KEY_USER_ID, null) ?: createUserId()
    }

    /**
     * Create and store a new user identifier.
     *
     * @return The newly generated user id
     */
    private fun createUserId(): String {
        val userId = UUID.randomUUID().toString()
        val editor = sharedPreferences.edit()
        editor.putString(KEY_USER_ID, userId)
        // apply() writes in the background, so the id is returned before it reaches disk.
        editor.apply()
        return userId
    }

    /**
     * Replace the current userId with a new one
     */
    open fun resetUserId(): String {
        // Overwrite the stored userId
        val newUserId = createUserId()

        // Update the current property
        userId = newUserId
        // The stored value is overwritten before the property changes, so both end up holding the
        // same new id.
        return newUserId
    }

    /**
     * Companion object
     */
    companion object {
        /**
         * Key to access the user identifier
         */
        private const val KEY_USER_ID = "Didomi_User_Id"
    }
}
