// Stand-in for io.didomi.sdk.ContextService, the consent SDK's forwarding of consent to the Google
// Mobile Ads SDK (vendor SDK, not served by any registry). Ads are not rebuilt: it is enabled when the
// Ads SDK is in the app and the configuration asks for it, and logs the consent it would forward.
package io.didomi.sdk

import android.content.Context

internal class ContextService(
    private val context: Context,
    configurationRepository: ConfigurationRepository,
    override val eventsRepository: EventsRepository,
    private val reflectionHelper: PurposeRepository
) : ConsentSynchronizer {
    override val sdkName: String = "Google Mobile Ads SDK"

    private val enabled by lazy { configurationRepository.getAppConfig().app.vendors.googleConsentMode.integrations.firebase.enabled }

    override fun isEnabled(): Boolean = enabled && reflectionHelper.findMethod(sdkName, ADS_CLASS, "initialize", Context::class.java) != null

    override fun onConsentChanged(hasConsent: Boolean) {
        Log.d("$sdkName: consent for personalized ads is $hasConsent")
    }

    override fun updateFromPrivacySignals(privacySignals: PrivacySignals, defaultStatus: Boolean) {
        onConsentChanged(privacySignals.adPersonalization)
    }

    companion object {
        private const val ADS_CLASS = "com.google.android.gms.ads.MobileAds"
    }
}
