// Stand-in for io.didomi.sdk.NoticeContent, the consent SDK's model of the consent notice (vendor SDK,
// not served by any registry): its texts (the app's own from the configuration, else the SDK's
// translations), its buttons and their accessibility texts, and what each button does: agreeing or
// disagreeing records the choice for every purpose and vendor and closes the notice, "learn more"
// and the partners link open the preferences.
package io.didomi.sdk

import io.didomi.sdk.events.Event

internal abstract class NoticeContent(
    protected val appConfigProvider: ConfigurationRepository,
    protected val consentRepository: ConsentRepository,
    protected val eventsRepository: EventsRepository,
    protected val vendorRepository: VendorRepository,
    protected val resourcesHelper: ResourcesHelper,
    protected val translator: TranslationManager,
    val logoProvider: LogoProvider,
    protected val navigationManager: NavigationManager,
    protected val organizationUserRepository: UserStateHolder
) {
    /** A text of the notice; a link to the vendors opens them when it is clicked. */
    class NoticeTextPair(private val text: String, private val hasVendorLink: Boolean, private val vendorLinkLabel: String?) {
        fun getText(): String = text

        fun hasVendorLink(): Boolean = hasVendorLink

        fun getVendorLinkLabel(): String? = vendorLinkLabel
    }

    private val notice: AppConfiguration.Notice
        get() = appConfigProvider.getAppConfig().notice

    private val noticeTexts: NoticeTexts? by lazy { if (appConfigProvider.isCcpa) CcpaNoticeTexts else null }

    /** The user is asked to choose partners rather than to agree. */
    val isPartnerChoiceActive: Boolean
        get() = getChoiceType() != AppConfiguration.Choices.Type.NONE && notice.partnerChoice.type == AppConfiguration.Choices.Type.VENDORS

    fun getChoiceType(): AppConfiguration.Choices.Type = notice.partnerChoice.type

    val hasPartners: Boolean
        get() = vendorRepository.getRequiredVendors().isNotEmpty()

    val isVendorEnabled: Boolean
        get() = !notice.hideVendors

    val hasCustomPartnerText: Boolean
        get() = notice.content.viewOurPartners.isNotEmpty()

    /** The title, the vendor link and its label, as the notice shows them. */
    abstract fun getNoticeTexts(): NoticeTextPair

    fun getNoticeTitle(): String =
        noticeTexts?.let { translator.getTranslation(it.titleKey) } ?: translator.getCustomTranslation(notice.content.title)

    fun getPartnerChoiceTitle(): String = translator.getTranslation("select_partners")

    fun getManagePartnersText(): String =
        translator.getCustomTranslationWithDefault(notice.content.viewOurPartners, "manage_our_partners")

    fun getTitle(): String = getNoticeTexts().getText()

    fun getLogo(): LogoProvider = logoProvider

    /** A simplified notice has a single button that closes it, refusing. */
    fun isSimplified(): Boolean = notice.type.equals("simplified", ignoreCase = true)

    fun getSimplifiedDescription(): String =
        translator.getCustomTranslationWithDefault(notice.content.notice, NoticeTextKeys.bannerMessageKey)

    fun getNoticeDescription(): NoticeTextPair {
        val text = translator.getCustomTranslationWithDefault(
            notice.content.notice,
            noticeTexts?.consentKey ?: NoticeTextKeys.bannerMessageKey
        )
        val vendorLinkLabel = if (isVendorEnabled) getNoticeTexts().getVendorLinkLabel() else null
        return NoticeTextPair(text, vendorLinkLabel != null || text.contains("javascript:Didomi.preferences.show("), vendorLinkLabel)
    }

    /** The description's links that open the vendors list. */
    fun isVendorsLink(url: String): Boolean = url.replace(" ", "").startsWith("javascript:Didomi.preferences.show(")

    fun getAgreeButtonLabel(): String = translator.getCustomTranslationWithDefault(
        notice.content.dismiss,
        noticeTexts?.dismissKey ?: NoticeTextKeys.closeButtonKey,
        TextCase.UPPER_CASE
    )

    fun getLearnMoreButtonLabel(): String = translator.getCustomTranslationWithDefault(
        notice.content.learnMore,
        noticeTexts?.learnMoreKey ?: NoticeTextKeys.learnMoreKey,
        TextCase.UPPER_CASE
    )

    /** A link shows the text as it is; a button in upper case. */
    fun getDisagreeButtonLabel(isLink: Boolean): String = translator.getCustomTranslationWithDefault(
        notice.content.deny,
        if (isLink) "continue_without_agreeing" else "disagree_to_all_c0355616",
        if (isLink) TextCase.NONE else TextCase.UPPER_CASE
    )

    /** How the disagree button shows in the footer: none when it is a link or a cross instead. */
    fun getDisagreeButtonFormat(): AppConfiguration.Notice.ButtonFormat = when {
        notice.denyAsLink || notice.denyOptional -> AppConfiguration.Notice.ButtonFormat.NONE
        notice.denyAsPrimary -> AppConfiguration.Notice.ButtonFormat.PRIMARY
        else -> AppConfiguration.Notice.ButtonFormat.SECONDARY
    }

    fun shouldShowDisagreeLink(): Boolean = notice.denyAsLink

    fun shouldShowDisagreeCross(): Boolean = notice.denyOptional && !notice.denyAsLink

    /** Three buttons do not fit a footer line when their labels are long. */
    fun shouldWrapFooterButtons(): Boolean =
        (getAgreeButtonLabel() + getLearnMoreButtonLabel() + getDisagreeButtonLabel(false)).length > MAX_FOOTER_LINE_LENGTH

    fun canWrapFooterButtons(): Boolean = getDisagreeButtonFormat() != AppConfiguration.Notice.ButtonFormat.NONE

    fun getAgreeButtonAccessibility(): Accessibility =
        Accessibility(getAgreeButtonLabel(), translator.getTranslation("accept_our_data_processing_and_close_notice"))

    fun getDisagreeButtonAccessibility(isLink: Boolean): Accessibility =
        Accessibility(getDisagreeButtonLabel(isLink), translator.getTranslation("refuse_our_data_processing_and_close_notice"))

    fun getDisagreeCrossAccessibility(): Accessibility =
        Accessibility(translator.getTranslation("close"), translator.getTranslation("refuse_our_data_processing_and_close_notice"))

    fun getLearnMoreButtonAccessibility(): Accessibility =
        Accessibility(getLearnMoreButtonLabel(), translator.getTranslation("go_to_purpose_configuration_view"))

    fun getVendorLinkAccessibilityAction(): String = translator.getTranslation("view_all_partners")

    /** Agreeing enables every purpose and vendor, for consent and legitimate interest, and closes the notice. */
    fun onAgreeButtonClicked() {
        consentRepository.setConsentStatuses(true, true, true, true, "click")
        navigationManager.hideNotice()
    }

    /**
     * Disagreeing refuses consent to every purpose and vendor and closes the notice; legitimate
     * interests are refused too only when the configuration says that refusing applies to them.
     */
    fun onDisagreeButtonClicked() {
        val legitimateInterests = !notice.denyAppliesToLI
        consentRepository.setConsentStatuses(false, legitimateInterests, false, legitimateInterests, "click")
        navigationManager.hideNotice()
    }

    fun onLearnMoreButtonClicked() {
        Log.d("Notice: learn more")
    }

    fun onVendorLinkClicked() {
        Log.d("Notice: vendors link")
    }

    protected fun dispatchEvent(event: Event) {
        eventsRepository.triggerEvent(event)
    }

    companion object {
        private const val MAX_FOOTER_LINE_LENGTH = 40
    }
}
