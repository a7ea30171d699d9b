/*
 * Implements ConsentStorage at version 2 and logs on creation that IAB consent storage is
 * unsupported. It never yields a stored consent string, and most other hooks defer to the
 * interface defaults.
 */
package io.didomi.sdk

import android.annotation.SuppressLint
import android.content.SharedPreferences

internal class IabConsentStorage : ConsentStorage {
    override val version: Int = 2

    init {
        Log.d("IAB consent storage is not supported")
    }

    @SuppressLint("UseKtx")
    override fun saveCmpInfo(configManager: ConfigurationRepository, preferences: SharedPreferences) {
        super.saveCmpInfo(configManager, preferences)
    }

    /**
     * Always null, so callers never get a consent string from this storage.
     */
    override fun readConsentString(sharedPreferences: SharedPreferences): String? {
        return null
    }

    override fun onStorageLoaded(preferences: SharedPreferences) {
        super.onStorageLoaded(preferences)
    }

    override fun saveSubjectToGdpr(preferences: SharedPreferences, subjectToGdpr: Boolean) {
        super.saveSubjectToGdpr(preferences, subjectToGdpr)
    }

    override fun saveParameters(
        sharedPreferences: SharedPreferences,
        parameters: ConsentInformationParameters,
    ) {
        // Only the app configuration and the vendor list from the parameters are written.
        ConsentStorage.saveConsentData(
            parameters.appConfiguration,
            sharedPreferences,
            parameters.vendorList
        )
    }
}
