/*
 * Boolean shortcuts over the configuration repository that read the current regulation or the app
 * configuration on every access, with no caching. Several names resolve to the same check:
 * isMixedRegulation, isMixedRegime and isMixed agree, as do isNotMixed and isNotMixedRegulation,
 * and isGdprApplicable equals isGdpr.
 */
package io.didomi.sdk

/**
 * A null purposeRequests counts as zero, so it reads as false.
 */
internal val ConfigurationRepository.hasPurposeRequests: Boolean
    get() = (getAppConfig().app.purposeRequests?.count ?: 0) > 0
internal val ConfigurationRepository.isGdpr: Boolean
    get() = getRegulation() == Regulation.GDPR
internal val ConfigurationRepository.hasLegitimateInterest: Boolean
    get() = getAppConfig().user.settings.legitimateInterest.enabled
internal val ConfigurationRepository.isMixedRegulation: Boolean
    get() = isMixed
internal val ConfigurationRepository.hasUserStatus: Boolean
    get() = getAppConfig().user.status != null
internal val ConfigurationRepository.isGdprApplicable: Boolean
    get() = isGdpr
internal val ConfigurationRepository.isNotMixed: Boolean
    get() = !isMixed
internal val ConfigurationRepository.isNoRegulation: Boolean
    get() = getRegulation() == Regulation.NONE
/**
 * True if any of these holds, so a CCPA regulation forces the bottom notice even when no bottom
 * sheet flag is set.
 */
internal val ConfigurationRepository.shouldShowBottomNotice: Boolean
    get() = getAppConfig().preferences.useBottomSheet ||
        getAppConfig().preferences.layout.useBottomSheet ||
        isCcpa ||
        getAppConfig().notice.getPosition() == AppConfiguration.Notice.Position.BOTTOM
internal val ConfigurationRepository.isRegulated: Boolean
    get() = getRegulation() != Regulation.NONE
internal val ConfigurationRepository.isConsentRequired: Boolean
    get() = getAppConfig().notice.consentRequired
internal val ConfigurationRepository.isCcpa: Boolean
    get() = getRegulation() == Regulation.CCPA
internal val ConfigurationRepository.isMixed: Boolean
    get() = getRegulation().mixed
internal val ConfigurationRepository.isNotMixedRegulation: Boolean
    get() = !isMixed
internal val ConfigurationRepository.isMixedRegime: Boolean
    get() = isMixed
