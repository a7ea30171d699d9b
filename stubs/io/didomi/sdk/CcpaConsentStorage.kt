// Stand-in for io.didomi.sdk.CcpaConsentStorage, the consent SDK's storage of CCPA choices in the IAB US
// privacy format (vendor SDK, not served by any registry): "1" (version), "Y" (notice given), then
// "Y" when the user opted out of the sale of data ("N" when not), then "N" (no LSPA).
package io.didomi.sdk

import android.content.SharedPreferences

internal class CcpaConsentStorage : ConsentStorage {
    override val version: Int = 1

    override fun saveParameters(sharedPreferences: SharedPreferences, parameters: ConsentInformationParameters) {
        val optedOut = parameters.consentToken.disabledPurposes.isNotEmpty() || parameters.consentToken.disabledVendors.isNotEmpty()
        sharedPreferences.edit().putString(KEY, "1Y${if (optedOut) "Y" else "N"}N").apply()
    }

    override fun readConsentString(sharedPreferences: SharedPreferences): String? = sharedPreferences.getString(KEY, null)

    companion object {
        private const val KEY = "IABUSPrivacy_String"
    }
}
