package io.didomi.sdk

/**
 * An object that contains the keys of the texts used in the CCPA notice.
 */
internal object CcpaNoticeTexts : NoticeTexts {

    /**
     * Key of the notice consent text
     */
    override val consentKey = "ccpa_notice_consent"

    /**
     * Key of the notice title text
     */
    override val titleKey = "ccpa_notice_title"

    /**
     * Key of the notice dismiss text
     */
    override val dismissKey = "ccpa_notice_dismiss"

    /**
     * Key of the notice learn more text
     */
    override val learnMoreKey = "ccpa_notice_learn_more"
}
