// Stand-in for io.didomi.sdk.ConsentSynchronizer, the consent SDK's forwarding of consent to a
// third-party SDK (vendor SDK, not served by any registry).
package io.didomi.sdk

internal interface ConsentSynchronizer {
    val sdkName: String
    val eventsRepository: EventsRepository

    /** The SDK is in the app and the configuration asks to forward consent to it. */
    fun isEnabled(): Boolean

    fun onConsentChanged(hasConsent: Boolean)

    fun updateFromPrivacySignals(privacySignals: PrivacySignals, defaultStatus: Boolean)

    fun logError(message: String, throwable: Throwable) {
        Log.e("$sdkName: $message", throwable)
    }
}
