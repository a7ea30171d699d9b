/*
 * Writes IAB TCF keys and a custom CMP ID key into SharedPreferences, and lets each storage
 * implementation save parameters and read back its consent string. saveCmpInfo repairs the stored
 * CMP ID and CMP version, records the advertiser consent mode flag, then calls the onStorageLoaded
 * hook. Both saveCmpInfo and saveConsentData write the CMP ID through putCmpId, so the custom ID
 * key stays in step with the main one.
 */
package io.didomi.sdk

import android.annotation.SuppressLint
import android.content.SharedPreferences

internal interface ConsentStorage {
    val version: Int

    @SuppressLint("UseKtx")
    fun saveCmpInfo(configurationRepository: ConfigurationRepository, sharedPreferences: SharedPreferences) {
        val oldCmpId = CmpIds.getCmpId(configurationRepository.getAppConfig())
        // getInt returns -1 when a key is absent, so -1 here means no ID was stored; for example,
        // stored 12 with custom 12 needs no migration even if the configuration gives 300.
        val cmpId = sharedPreferences.getInt("IABTCF_CmpSdkID", -1)
        val customCmpId = sharedPreferences.getInt("Didomi_Custom_CMPID", -1)
        // Rewrite the CMP ID when it is missing or belongs to neither this configuration nor a known CMP ID
        val needsCmpIdMigration =
            cmpId == -1 || (cmpId != oldCmpId && cmpId != 7 && cmpId != customCmpId)

        val cmpVersion = sharedPreferences.getInt("IABTCF_CmpSdkVersion", -1)
        // Any stored version other than 1, including a missing one read as -1, is overwritten with
        // 1.
        val needsCmpVersionMigration = cmpVersion != 1

        val editor = sharedPreferences.edit()

        if (needsCmpIdMigration || needsCmpVersionMigration) {
            if (needsCmpIdMigration) {
                putCmpId(editor, oldCmpId)
            }

            if (needsCmpVersionMigration) {
                editor.putInt("IABTCF_CmpSdkVersion", 1)
            }
        }

        // Store the advertiser consent mode flag from the configuration
        editor.putBoolean(
            "IABTCF_EnableAdvertiserConsentMode",
            configurationRepository
                .getAppConfig()
                .integrations
                .tcf
                .advertiserConsentMode
                .isEnabled
        )

        // The edits are visible in memory before the asynchronous write finishes, so
        // onStorageLoaded sees the migrated values.
        editor.apply()

        onStorageLoaded(sharedPreferences)
    }

    /**
     * Implementations override this to run after the CMP keys are settled.
     */
    fun onStorageLoaded(sharedPreferences: SharedPreferences) {
        // Nothing to do by default
    }

    fun saveSubjectToGdpr(sharedPreferences: SharedPreferences, subjectToGDPR: Boolean) {
        val sharedPreferencesEditor = sharedPreferences.edit()
        // The key holds an int (1 or 0), not a boolean.
        sharedPreferencesEditor.putInt("IABTCF_gdprApplies", if (subjectToGDPR) 1 else 0)
        sharedPreferencesEditor.apply()
    }

    fun saveParameters(sharedPreferences: SharedPreferences, parameters: ConsentInformationParameters)

    fun readConsentString(sharedPreferences: SharedPreferences): String?

    companion object {
        @SuppressLint("UseKtx")
        fun saveConsentData(
            appConfiguration: AppConfiguration,
            sharedPreferences: SharedPreferences,
            vendorList: VendorList
        ) {
            val sharedPreferencesEditor = sharedPreferences.edit()

            // CMP ID value does not depend on whether TCF is enabled or not
            val cmpId = CmpIds.getCmpId(appConfiguration)
            // Unlike saveCmpInfo, this always overwrites the CMP ID.
            putCmpId(sharedPreferencesEditor, cmpId)

            // Also save the policy version used here.
            val tcfVendorSettingsEnabled = appConfiguration.sdkConfig.tcf.vendorSettings.let {
                it.isCmpEnabled && it.isPolicyEnabled
            }
            // The policy version is written only when both flags are set; otherwise any earlier
            // value is left in place.
            if (tcfVendorSettingsEnabled) {
                sharedPreferencesEditor.putInt("IABTCF_PolicyVersion", vendorList.tcfPolicyVersion)
            }
            sharedPreferencesEditor.apply()
        }

        fun putCmpId(sharedPreferencesEditor: SharedPreferences.Editor, cmpId: Int) {
            sharedPreferencesEditor.putInt("IABTCF_CmpSdkID", cmpId.toInt())
            // The ID 7 is never copied to Didomi_Custom_CMPID, so that key keeps the last other ID
            // written.
            if (cmpId != 7) {
                sharedPreferencesEditor.putInt("Didomi_Custom_CMPID", cmpId.toInt())
            }
        }
    }
}
