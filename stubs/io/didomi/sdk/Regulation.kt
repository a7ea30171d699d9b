// Stand-in for io.didomi.sdk.Regulation, the consent SDK's regulations (vendor SDK, not served by any
// registry): the name used in the configuration, the keys its consent token and DCS value are stored
// under, and whether it mixes several regulations.
package io.didomi.sdk

internal enum class Regulation(val value: String, val tokenKey: String, val dcsKey: String, val mixed: Boolean) {
    GDPR("gdpr", "didomi_token", "didomi_dcs", false),
    CCPA("ccpa", "didomi_token_ccpa", "didomi_dcs_ccpa", false),
    NONE("none", "didomi_token_none", "didomi_dcs_none", false);

    companion object {
        /** A missing name means GDPR, an unknown one no regulation. */
        fun fromValue(value: String?): Regulation =
            if (value == null) GDPR else entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NONE
    }
}
