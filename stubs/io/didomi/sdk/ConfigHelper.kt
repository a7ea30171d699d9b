// Stand-in for io.didomi.sdk.ConfigHelper (vendor SDK, not served by any registry): whether the
// consents are asked vendor by vendor, which is so where the applied regulation rests on consent
// (GDPR); under an opt-out regulation (CCPA) or none, a vendor's details are not opened.
package io.didomi.sdk

internal object ConfigHelper {
    fun isGlobalConsentEnabled(configurationRepository: ConfigurationRepository): Boolean =
        configurationRepository.getRegulation() == Regulation.GDPR
}
