package io.didomi.sdk

/**
 * A null purpose request count counts as zero, so this is false.
 */
internal val ConfigManager.hasPurposeRequests: Boolean
    get() = (appConfig.app.purposeRequests?.count ?: 0) > 0
internal val ConfigManager.isGdpr: Boolean
    get() = regulation == Regulation.GDPR
internal val ConfigManager.hasLegitimateInterest: Boolean
    get() = appConfig.user.settings.legitimateInterest.enabled
internal val ConfigManager.isMixedRegulation: Boolean
    get() = isMixed
internal val ConfigManager.hasUserStatus: Boolean
    get() = appConfig.user.status != null
/**
 * Same value as isGdpr.
 */
internal val ConfigManager.isGdprApplicable: Boolean
    get() = isGdpr
internal val ConfigManager.isNotMixed: Boolean
    get() = !isMixed
internal val ConfigManager.isNoRegulation: Boolean
    get() = regulation == Regulation.NONE
/**
 * Any one of these four conditions is enough. CCPA always uses the bottom notice, whatever the
 * preferences say.
 */
internal val ConfigManager.shouldShowBottomNotice: Boolean
    get() = appConfig.preferences.useBottomSheet ||
        appConfig.preferences.layout.useBottomSheet ||
        isCcpa ||
        appConfig.notice.getPosition() == AppConfiguration.Notice.Position.BOTTOM
internal val ConfigManager.isRegulated: Boolean
    get() = regulation != Regulation.NONE
internal val ConfigManager.isConsentRequired: Boolean
    get() = appConfig.notice.consentRequired
internal val ConfigManager.isCcpa: Boolean
    get() = regulation == Regulation.CCPA
/**
 * isMixedRegulation and isMixedRegime return this value; isNotMixed and isNotMixedRegulation
 * return its negation.
 */
internal val ConfigManager.isMixed: Boolean
    get() = regulation.mixed
internal val ConfigManager.isNotMixedRegulation: Boolean
    get() = !isMixed
internal val ConfigManager.isMixedRegime: Boolean
    get() = isMixed
