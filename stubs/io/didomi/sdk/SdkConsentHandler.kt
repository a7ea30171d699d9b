// Stand-in for io.didomi.sdk.SdkConsentHandler, the consent SDK's forwarding of consent to a Google SDK
// (vendor SDK, not served by any registry).
package io.didomi.sdk

internal interface SdkConsentHandler {
    fun getName(): String

    fun getEventsRepository(): EventsRepository

    /** The SDK is in the app and the configuration asks to forward consent to it. */
    fun isEnabled(): Boolean

    fun setConsent(hasConsent: Boolean)

    fun updateConsent(privacySignals: PrivacySignals, defaultStatus: Boolean)

    fun logError(message: String, throwable: Throwable) {
        Log.e("${getName()}: $message", throwable)
    }
}
