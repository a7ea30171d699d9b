package io.didomi.sdk

import io.didomi.sdk.user.sync.model.ResponseConsents
import io.didomi.sdk.user.sync.model.ResponseToken

// True when some purposes or vendors are disabled and none are enabled
fun ResponseConsents.isConsentDisabledOnly(): Boolean {
    // Null and empty lists count the same, so disabled entries on either purposes or vendors
    // qualify.
    if (consentPurposes?.disabled.isNullOrEmpty().not() || consentVendors?.disabled.isNullOrEmpty().not()) {
        if (consentPurposes?.enabled.isNullOrEmpty() && consentVendors?.enabled.isNullOrEmpty()) {
            return true
        }
    }
    return false
}

/**
 * A null token, or an updated value DateHelper cannot parse, yields false.
 */
internal fun ResponseToken?.isConsentStillValid(appConfiguration: AppConfiguration): Boolean {
    return this?.let {
        DateHelper.parse(it.updated)?.let { consentTimestamp ->
            ConsentExpiryChecker.isConsentExpired(
                consentTimestamp,
                it.consents?.isConsentDisabledOnly() == true,
                appConfiguration
            )
        }
    } ?: false
}
