/*
 * Extension helpers on PurposeRepository. One syncs purposes from a consent token, using the
 * vendor repository's enabled and disabled vendors. The others report whether a purpose has
 * consent, or has either consent or legitimate interest.
 */
package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentToken

internal fun PurposeRepository.syncConsentToken(
    consentToken: ConsentToken,
    vendorRepository: VendorRepository
) {
    syncPurposes(
        consentToken,
        vendorRepository.getEnabledVendors(),
        vendorRepository.getDisabledVendors()
    )
}

internal fun PurposeRepository.hasPurposeConsent(purposeId: String) =
    purposeConsents.hasPurpose(purposeId)

/**
 * Legitimate interest is checked only when consent for the id is absent.
 */
internal fun PurposeRepository.hasAnyPurposeConsent(purposeId: String) =
    hasPurposeConsent(purposeId) || hasPurposeLegitimate(purposeId)

private fun PurposeRepository.hasPurposeLegitimate(purposeId: String) =
    purposeLegitimateInterests.hasPurpose(purposeId)
