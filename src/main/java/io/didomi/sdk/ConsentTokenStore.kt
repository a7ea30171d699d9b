package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams

/**
 * Holder for the consent token, that guarantees thread safety.
 */
internal class ConsentTokenStore(
    private val configurationRepository: ConfigurationRepository,
    private val iabStorageRepository: ConsentStorage,
    private val organizationUserRepository: UserStateHolder,
    private val vendorRepository: VendorRepository,
    private val gcmRepository: GcmRepository,
    private val sharedPreferences: SharedPreferences
) {
    @Volatile
    lateinit var consentToken: ConsentToken
        private set

    private val tokenKey: String by lazy {
        configurationRepository.getRegulation().tokenKey
    }

    fun setLastSignedDcsUser(lastSignedDcsUser: UserAuthParams) {
        consentToken.lastSignedDcsUserId = null
        consentToken.lastSignedDcsUserAuth = lastSignedDcsUser
        saveConsentToken()
    }

    fun isLastSignedDcsUser(dcsUser: UserAuthParams?): Boolean {
        return consentToken.lastSignedDcsUserAuth == dcsUser
    }

    @Throws(Exception::class)
    private fun loadConsentToken(tcfVersion: Int): ConsentToken {
        val jsonTokenStr = sharedPreferences.getString(tokenKey, null)
        val consentToken: ConsentToken = try {
            ConsentTokenParser.fromJson(jsonTokenStr, vendorRepository)
        } catch (e: Exception) {
            throw Exception("Could not load the Didomi token from shared preferences")
        }
        if (consentToken.tcfVersion != tcfVersion) {
            // the version changed
            throw Exception("Invalid TCF version from token")
        } else if (ConsentExpiryChecker.isConsentExpired(
                consentToken.updated,
                consentToken.isConsentDisabledOnly(),
                configurationRepository.getAppConfig()
            )
        ) {
            // the consent is too old
            throw Exception("Consent from shared preferences is older than allowed by configuration")
        }
        return consentToken
    }

    /**
     * Return true if the signed in DCS user is different from the last DCS user in the consent token
     */
    fun hasDcsUserChanged(): Boolean {
        val shouldCheckUserId = consentToken.lastSignedDcsUserAuth == null && !consentToken.lastSignedDcsUserId.isNullOrBlank()
        return if (shouldCheckUserId) {
            organizationUserRepository.userAuthParams?.id != consentToken.lastSignedDcsUserId
        } else {
            organizationUserRepository.userAuthParams != consentToken.lastSignedDcsUserAuth
        }
    }

    fun hasUserChanged(): Boolean {
        return if (consentToken.lastUserAuth == null && !consentToken.lastSyncedUserId.isNullOrBlank()) {
            organizationUserRepository.userAuth?.id != consentToken.lastSyncedUserId
        } else {
            organizationUserRepository.userAuth != consentToken.lastUserAuth
        }
    }

    /**
     * Reload the consent token
     * @return true if the consent was successfully loaded, false otherwise
     */
    fun reloadConsentToken(): Boolean {
        synchronized(this) {
            return try {
                consentToken = loadConsentToken(iabStorageRepository.version)
                true
            } catch (ignored: Exception) {
                // The token could not be loaded, reset it
                resetConsentToken()
                false
            }
        }
    }

    /**
     * Resets the consent token with a new date
     */
    @Synchronized
    fun resetConsentToken() {
        consentToken = ConsentToken(DateHelper.currentDate())
        gcmRepository.reset()
    }

    /**
     * Clears the last signed DCS user from the consent token and saves it,
     * so we can perform a new sync
     */
    fun clearSignedDcsUser() {
        if (consentToken.lastSignedDcsUserAuth == null && consentToken.lastSignedDcsUserId == null) {
            return
        }
        consentToken.lastSignedDcsUserAuth = null
        consentToken.lastSignedDcsUserId = null
        saveConsentToken()
    }

    fun clearSyncInfo() {
        with(consentToken) {
            lastSyncDate = null
            lastSyncedUserId = null
            lastSignedDcsUserId = null
            lastSignedDcsUserAuth = null
            lastUserAuth = null
        }
    }

    /**
     * Save the current consent token with the latest known TCF version
     */
    @Synchronized
    fun saveConsentToken(): ConsentToken {
        // Update with the latest known TCF version
        consentToken.tcfVersion = iabStorageRepository.version
        try {
            val token = consentToken
            val jsonTokenStr = token.toJson().toString()
            val editor = sharedPreferences.edit()
            editor.putString(tokenKey, jsonTokenStr)
            editor.apply()
        } catch (e: Exception) {
            Log.e("Unable to save the Didomi token to shared preferences", e)
        }
        return consentToken
    }

    fun markSyncedWithUser() {
        consentToken.lastSyncDate = DateHelper.currentDate()
        consentToken.lastUserAuth = organizationUserRepository.userAuth
        consentToken.lastSyncedUserId = null
    }

    fun markUpdated() {
        consentToken.updated = DateHelper.currentDate()
        consentToken.lastUserAuth = organizationUserRepository.userAuth
        consentToken.lastSyncedUserId = null
    }
}
