/*
 * Backs the consent notice screen on top of the shared NoticeContent logic, and also serves a TV
 * variant with its own button labels and click handlers. Most visibility flags are read once, from
 * the app configuration and isPartnerChoiceActive, when the model is built, so later configuration
 * changes do not reach them. The partners flag is the exception and is computed on its first read.
 * Text getters build fresh translations on every access. The click handlers either forward to
 * NoticeContent, dispatch a privacy policy event, or mark the notice as hidden in the shared
 * UIStateRepository.
 */
package io.didomi.sdk

import android.graphics.Bitmap
import io.didomi.sdk.events.NoticeClickPrivacyPolicyEvent

internal class ConsentNoticeViewModel(
    configurationRepository: ConfigurationRepository,
    consentRepository: ConsentRepository,
    eventsRepository: EventsRepository,
    vendorRepository: VendorRepository,
    resourcesHelper: ResourcesHelper,
    languagesHelper: TranslationManager,
    logoProvider: LogoProvider,
    navigationManager: NavigationManager,
    private val uiStateRepository: UIStateRepository,
    organizationUserRepository: UserStateHolder
) : NoticeContent(
    configurationRepository,
    consentRepository,
    eventsRepository,
    vendorRepository,
    resourcesHelper,
    languagesHelper,
    logoProvider,
    navigationManager,
    organizationUserRepository
) {

    private val showVendors = !configurationRepository.getAppConfig().notice.hideVendors
    /**
     * showNotice and showButtons both hold the negation of isPartnerChoiceActive, so in partner
     * choice mode the notice and its buttons are turned off together.
     */
    private val showNotice = !isPartnerChoiceActive
    /**
     * True when partner choice is active or any choice type other than NONE is configured; for
     * example, inactive partner choice with type NONE gives false.
     */
    private val isPartnerChoiceEnabled =
        isPartnerChoiceActive || getChoiceType() != AppConfiguration.Choices.Type.NONE
    private val showButtons = !isPartnerChoiceActive

    /**
     * Lazy, so hasPartners is read on the first isPartnersEnabled call rather than during
     * construction; the result is false whenever partner choice is active.
     */
    private val partnersEnabledLazy = lazy {
        !isPartnerChoiceActive && hasPartners
    }

    private val privacyPolicyUrl = configurationRepository.getAppConfig().app.privacyPolicyURL
    /**
     * False in partner choice mode, and also for an empty or whitespace-only URL.
     */
    private val hasPrivacyUrl = isPartnerChoiceActive.not() && privacyPolicyUrl.isNotBlank()

    /**
     * Recomputed on each read, with the privacy policy URL captured at construction substituted
     * for the {url} macro.
     */
    val externalLinkDescription: String
        get() = translator.getTranslation(
            "external_link_description",
            additionalMacros = mapOf("{url}" to privacyPolicyUrl)
        )

    /**
     * Passes the configured notice privacy policy text, the our_privacy_policy key and upper case
     * to the translator on every call.
     */
    fun getPrivacyPolicyLabel() = translator.getCustomTranslationWithDefault(
        appConfigProvider.getAppConfig().notice.content.privacyPolicy,
        "our_privacy_policy",
        TextCase.UPPER_CASE
    )

    fun getPrivacyPolicyButton(): Accessibility = Accessibility(
        header = getPrivacyPolicyLabel(),
        actionLabel = translator.getTranslation("link_privacy_policy")
    )

    val selectColonText: String
        get() = translator.getTranslation("select_colon")

    fun isShowNotice() = showNotice
    fun isPartnerChoice() = isPartnerChoiceEnabled
    fun isShowButtons() = showButtons
    fun isPartnersEnabled() = partnersEnabledLazy.value
    fun hasPrivacyPolicyUrl() = hasPrivacyUrl
    fun isShowVendors() = showVendors

    fun onAcceptSelected() {
        // Only records in the shared UI state that the notice was hidden; no event is dispatched
        // here.
        uiStateRepository.noticeWasHidden = true
    }

    fun onPrivacyPolicyClicked() {
        dispatchEvent(NoticeClickPrivacyPolicyEvent())
    }

    /**
     * Builds a QR code bitmap of the given pixel size that encodes the privacy policy URL, read
     * from the configuration on each call; the result may be null.
     */
    fun getLogo(size: Int): Bitmap? =
        QrCodeGenerator.createQrCode(appConfigProvider.getAppConfig().app.privacyPolicyURL, size)

    override fun getNoticeTexts(): NoticeContent.NoticeTextPair {
        // Partner choice mode replaces the regular notice title with the partner choice title.
        val title = if (isPartnerChoiceActive) {
            getPartnerChoiceTitle()
        } else {
            getNoticeTitle()
        }
        val isVendorEnabled = isVendorEnabled
        // Checked in order: no partners gives a null label; vendors enabled without custom partner
        // text gives the manage_our_partners_with_counts translation; any other case uses
        // getManagePartnersText.
        val buttonManagePartners = when {
            !hasPartners -> null
            isVendorEnabled && !hasCustomPartnerText -> translator.getTranslation("manage_our_partners_with_counts")
            else -> getManagePartnersText()
        }
        return NoticeContent.NoticeTextPair(title, false, buttonManagePartners)
    }

    /* TV notice: its buttons and what they do. */

    fun isEnabled() = isShowNotice()

    /** The notice's text and the label of its partners button. */
    class TvNoticeTexts(val noticeText: String, val partnersLabel: String)

    /**
     * Built anew on each read; when the vendor link label is null, the partners label falls back
     * to getManagePartnersText.
     */
    val noticeContent: TvNoticeTexts
        get() = TvNoticeTexts(getNoticeDescription().getText(), getNoticeTexts().getVendorLinkLabel() ?: getManagePartnersText())

    val agreeText: String
        get() = getAgreeButtonLabel()

    val agreeAccessibilityText: Accessibility
        get() = getAgreeButtonAccessibility()

    /** The button that opens the purposes (the notice's "learn more"). */
    fun getCustomizeText(isLink: Boolean): String = getLearnMoreButtonLabel()

    fun getCustomizeAccessibilityText(isLink: Boolean): Accessibility = getLearnMoreButtonAccessibility()

    /** The button that opens the vendors. */
    val vendorsText: String
        get() = getNoticeTexts().getVendorLinkLabel() ?: translator.getTranslation("view_all_partners")

    /**
     * Pairs the vendorsText label with the vendor link accessibility action description.
     */
    val vendorsAccessibilityText: Accessibility
        get() = Accessibility(vendorsText, getVendorLinkAccessibilityAction())

    val partnersAccessibilityText: String
        get() = getVendorLinkAccessibilityAction()

    /** The privacy policy button. */
    val learnMoreText: String
        get() = getPrivacyPolicyLabel()

    /**
     * The TV handlers below only forward to the shared NoticeContent button handlers.
     */
    fun onAgreeClicked() = onAgreeButtonClicked()

    fun onRejectClicked() = onDisagreeButtonClicked()

    fun onCustomizeClicked() = onLearnMoreButtonClicked()

    fun onVendorsClicked() = onVendorLinkClicked()
}
