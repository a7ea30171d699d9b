// Stand-in for io.didomi.sdk.ConsentDaoProvider, the consent SDK's per-purpose status lookup (vendor
// SDK, not served by any registry): an essential purpose is always enabled; any other has the status
// the current consent token gives it.
package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentStatus

internal class ConsentDaoProvider(
    private val configurationRepository: ConfigurationRepository,
    private val vendorRepository: VendorRepository,
    private val tokenRepository: ConsentTokenStore
) {
    fun isEssential(purposeId: String): Boolean =
        vendorRepository.getPurpose(purposeId)?.isEssential
            ?: configurationRepository.getAppConfig().app.essentialPurposes.contains(purposeId)

    fun getConsentStatus(purposeId: String): ConsentStatus =
        if (isEssential(purposeId)) ConsentStatus.ENABLE
        else getPurposeConsentStatus(tokenRepository.consentToken, purposeId)

    fun getLegitimateInterestStatus(purposeId: String): ConsentStatus =
        if (isEssential(purposeId)) ConsentStatus.ENABLE
        else getPurposeLegitimateInterestStatus(tokenRepository.consentToken, purposeId)
}
