/*
 * Storage format version 1 for consent data in SharedPreferences: it reads back no consent string,
 * leaves CMP info, the GDPR flag and the load hook to the ConsentStorage interface defaults, and
 * saves parameters through ConsentStorage.saveConsentData.
 */
package io.didomi.sdk

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * Default storage migration
 */
internal class DefaultPreferencesMigration : ConsentStorage {

    override val version = 1

    override fun readConsentString(sharedPreferences: SharedPreferences): String? {
        // Always null, so this version never yields a stored consent string.
        return null
    }

    @SuppressLint("UseKtx")
    override fun saveCmpInfo(configManager: ConfigurationRepository, preferences: SharedPreferences) {
        super.saveCmpInfo(configManager, preferences)
    }

    override fun saveSubjectToGdpr(preferences: SharedPreferences, subjectToGdpr: Boolean) {
        super.saveSubjectToGdpr(preferences, subjectToGdpr)
    }

    override fun saveParameters(sharedPreferences: SharedPreferences, parameters: ConsentInformationParameters) {
        ConsentStorage.saveConsentData(parameters.appConfiguration, sharedPreferences, parameters.vendorList)
    }

    override fun onStorageLoaded(preferences: SharedPreferences) {
        super.onStorageLoaded(preferences)
    }
}
