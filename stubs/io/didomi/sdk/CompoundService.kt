// Stand-in for io.didomi.sdk.CompoundService, the consent SDK's forwarding of consent changes to the
// Google consent mode (vendor SDK, not served by any registry).
package io.didomi.sdk

internal class CompoundService(private val gcmRepository: GcmRepository) {
    fun updateConsent(afterReset: Boolean) {
        gcmRepository.onConsentUpdated(afterReset)
    }
}
