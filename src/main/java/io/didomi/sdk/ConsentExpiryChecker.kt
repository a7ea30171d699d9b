/*
 * Decides whether stored consent has expired. Consent expires when it was given before the
 * configured reset date, or when its age in seconds exceeds the configured duration. Denied
 * consent can also expire through a third, days-based check.
 */
package io.didomi.sdk

import java.util.Date

internal object ConsentExpiryChecker {
    fun isConsentExpired(
        consentDate: Date,
        isConsentDenied: Boolean,
        appConfiguration: AppConfiguration
    ): Boolean {
        val resetDate = parseDate(appConfiguration.resetDate())
        if (resetDate != null && consentDate.before(resetDate)) {
            return true
        }

        // Age of the consent in whole seconds, since the division truncates.
        val duration = (TimeProvider.currentTimeMillis() - consentDate.time) / 1000L
        if (duration > parseDurationSeconds(appConfiguration.consentDuration())) {
            return true
        }

        val daysDuration = parseDurationDays(appConfiguration.consentDuration())
        return daysDuration >= 1 && duration > daysDuration && isConsentDenied
    }
}
