/*
 * Builds the consent notice screen from a NoticeContent model onto an already inflated
 * ConsentNoticeBinding, then fills in the logo, title, description and buttons. The constructor
 * first inflates the header and footer stubs, using the alternate stubs when sticky buttons are
 * configured, and only then configures the views. Button clicks report to the model, and the
 * vendor and learn-more actions also navigate through the NavigationManager. With sticky buttons,
 * a scroll listener waits until the notice text is fully visible, strips the button styles, and
 * then unregisters itself.
 */
package io.didomi.sdk

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * A controller class for Notice
 */
internal class NoticeViewController(
    private val activity: FragmentActivity?,
    private val binding: ConsentNoticeBinding,
    private val model: NoticeContent,
    private val themeProvider: ButtonStyles,
    private val navigationManager: NavigationManager,
    lifecycleOwner: LifecycleOwner
) {

    /**
     * Assigned by bindHeader while the stub inflates in createChildViews. Reading it any earlier
     * throws, because it is lateinit.
     */
    lateinit var headerBinding: NoticeHeaderButtonsBinding
    lateinit var footerBinding: NoticeFooterButtonsBinding

    /**
     * One listener instance is kept so that the exact same reference can be removed later. It is
     * registered only in sticky-button mode.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { updateFooterVisibility() }

    init {
        // This must run before configureModelViews, because every setup method reads headerBinding
        // or footerBinding, and those exist only after the stubs inflate.
        createChildViews()
        configureModelViews(lifecycleOwner)
    }

    /**
     * Once the notice text is fully visible, removes the style of the header and footer buttons
     * and stops listening to scroll changes
     */
    private fun updateFooterVisibility() {
        // This runs on every scroll change until the content view is entirely inside the scroll
        // view's visible area. Until then, the sticky-mode styling stays on the footer and header
        // buttons.
        if (ScrollUtils.isViewVisibleInScroll(binding.scrollNotice, binding.textNoticeContent)) {
            footerBinding.buttonNoticeFooterAgree.removeStyle()
            footerBinding.buttonNoticeFooterDisagree.removeStyle()
            footerBinding.buttonNoticeFooterLearnMore.removeStyle()
            headerBinding.disagreeCrossButton.removeStyle()
            headerBinding.disagreeLinkButton.removeStyle()
            // Unregistering makes the check one-shot, so later scrolls leave the buttons alone.
            removeScrollListener()
        }
    }

    private fun configureModelViews(lifecycleOwner: LifecycleOwner) {
        // Load the logo
        LogoImageBinder.bind(binding.imageNoticeLogo, lifecycleOwner, model.getLogo())

        setupTitle()
        setupDescription()

        setupAgreeButton()
        setupLearnMoreButton()

        setupHeaderButtons()

        // Both conditions must hold. The footer flow then places at most 2 buttons per row, and
        // otherwise keeps its layout default.
        if (model.shouldWrapFooterButtons() && model.canWrapFooterButtons()) {
            footerBinding.flowNoticeFooter.setMaxElementsWrap(2)
        }

        // When branding is hidden, the root view gets the bottom-sheet top margin resource as its
        // top margin.
        if (!themeProvider.shouldShowBranding()) {
            binding.root.setMargins(0, R.dimen.didomi_bottom_sheet_top_margin, 0, 0)
        }
        if (themeProvider.configuration.stickyButtons) {
            // Checks visibility once after 200 ms. A notice whose text already fits without
            // scrolling would otherwise never get a scroll event, so its buttons would keep their
            // sticky styling.
            binding.root.postDelayed({ scrollListener.onScrollChanged() }, 200)
        }
    }

    /**
     * Create children views and set up inflate listeners to bind them
     */
    private fun createChildViews() {
        (if (themeProvider.configuration.stickyButtons) {
            binding.stubNoticeHeaderAlternate
        } else {
            binding.stubNoticeHeader
        }).apply {
            // The listener is attached before inflate(), so bindHeader runs during inflation and
            // headerBinding is set before this method returns.
            setOnInflateListener { stub, inflated -> bindHeader(stub, inflated) }
            inflate()
        }

        (if (themeProvider.configuration.stickyButtons) {
            // Registered on the content view's ViewTreeObserver, which is the same observer
            // removeScrollListener detaches from.
            binding.textNoticeContent.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            binding.stubNoticeFooterAlternate
        } else {
            binding.stubNoticeFooter
        }).apply {
            setOnInflateListener { stub, inflated -> bindFooter(stub, inflated) }
            inflate()
        }
    }

    /**
     * Binds the header buttons views
     */
    private fun bindHeader(stub: ViewStub, inflated: View) {
        headerBinding = NoticeHeaderButtonsBinding.bind(inflated)
    }

    /**
     * Binds the footer buttons views
     */
    private fun bindFooter(stub: ViewStub, inflated: View) {
        footerBinding = NoticeFooterButtonsBinding.bind(inflated)
    }

    private fun setupTitle() {
        val title = model.getTitle()

        // A title that is empty or only whitespace hides the view, and no text style is applied to
        // it.
        if (title.isBlank()) {
            binding.textNoticeTitle.visibility = View.GONE
        } else {
            binding.textNoticeTitle.applyTextStyle(TextStyleType.NOTICE_TITLE, themeProvider)
            binding.textNoticeTitle.text = title
        }
    }

    private fun setupDescription() {
        // Simplified notices show the simplified description with no vendor link. Other notices
        // use the older description, which carries the vendor link handling.
        if (model.isSimplified()) {
            setupDescriptionContent()
        } else {
            setupDescriptionContentDeprecated()
        }
    }

    private fun setupDescriptionContentDeprecated() {
        // Apply rich text and making the details part clickable
        val noticeDescription = model.getNoticeDescription()
        // A custom movement method is built only when the description contains a vendor link. Its
        // lambda opens the vendor list and returns true for a vendors link, and returns false for
        // any other link.
        val movementMethod: MovementMethod? = if (noticeDescription.hasVendorLink()) {
            LinkClickMovementMethod {
                if (model.isVendorsLink(it)) {
                    openVendors()
                    return@LinkClickMovementMethod true
                }
                return@LinkClickMovementMethod false
            }
        } else {
            null
        }

        // Set or hide deep link to vendors section
        setupVendorLink(noticeDescription.getVendorLinkLabel())

        // Set description text
        binding.textNoticeContent.apply {
            applyTextStyle(TextStyleType.NOTICE_DESCRIPTION, themeProvider)
            // Falls back to the standard LinkMovementMethod so the links stay clickable when there
            // is no vendor link.
            this.movementMethod = movementMethod ?: LinkMovementMethod.getInstance()
            val d = noticeDescription.getText().toSpannedAuto()
            // The theme's link color is applied to the spanned text first, then applyLinkColors
            // runs with the view's own linkTextColors.
            text = TextLinkUtils.applyLinkColor(d, themeProvider.buttonShapeHelper.getLinkColor())
                .applyLinkColors(this, linkTextColors)
        }
    }

    private fun setupDescriptionContent() {
        // Apply rich text
        binding.textNoticeContent.apply {
            applyTextStyle(TextStyleType.NOTICE_DESCRIPTION, themeProvider)
            val descriptionText = model.getSimplifiedDescription().toSpannedAuto()
            text = TextLinkUtils.applyLinkColor(descriptionText, themeProvider.buttonShapeHelper.getLinkColor())
                .applyLinkColors(this, linkTextColors)
        }
    }

    private fun setupHeaderButtons() {
        // In simplified mode, disagreeing is always a PRIMARY footer button, and
        // setupFooterDisagreeButton hides both header controls.
        if (model.isSimplified()) {
            // Configure the disagree button in the footer
            setupFooterDisagreeButton(AppConfiguration.Notice.ButtonFormat.PRIMARY)
        } else {
            // Display or hide the Deny button
            if (model.getDisagreeButtonFormat() == AppConfiguration.Notice.ButtonFormat.NONE) {
                hideDisagreeButton()
            } else {
                // Footer setup runs before the header checks below. It hides the header cross and
                // link, and the checks below can then show them again.
                setupFooterDisagreeButton(model.getDisagreeButtonFormat())
            }

            // Display or hide the header disagree cross according to the content
            if (model.shouldShowDisagreeCross()) {
                setupHeaderCloseButton()
                // Showing a header control removes the top spacing of the first visible element.
                // Calling it again for the link is harmless, because it only sets values to zero.
                resetTopMargins()
            } else {
                headerBinding.disagreeCrossButton.visibility = View.GONE
            }

            // Display or hide the header disagree link according to the content
            if (model.shouldShowDisagreeLink()) {
                setupAgreeLinkButton()
                resetTopMargins()
            } else {
                headerBinding.disagreeLinkButton.visibility = View.GONE
            }
        }
    }

    private fun setupFooterDisagreeButton(linkStyle: AppConfiguration.Notice.ButtonFormat) {
        // Remove the disagree buttons from the header
        headerBinding.disagreeCrossButton.visibility = View.GONE
        headerBinding.disagreeLinkButton.visibility = View.GONE

        footerBinding.buttonNoticeFooterDisagree.apply {
            // The false argument here and the true argument in setupAgreeLinkButton select
            // different model variants for the label and the accessibility info.
            setAccessibilityInfo(model.getDisagreeButtonAccessibility(false))

            applyTheme(themeProvider.buttonShapeHelper.getDisagreeButtonTheme(linkStyle))
            if (themeProvider.configuration.stickyButtons) {
                // The sticky style is applied after the theme, so it is layered on top of the
                // themed look until the text is fully seen.
                applyStyle()
            }
            setOnClickListener {
                // The footer button, the header cross and the header link all report to this same
                // model handler.
                model.onDisagreeButtonClicked()
            }
            text = model.getDisagreeButtonLabel(false)
            visibility = View.VISIBLE
        }
    }

    private fun setupHeaderCloseButton() {
        headerBinding.disagreeCrossButton.apply {
            setAccessibilityInfo(model.getDisagreeCrossAccessibility())

            if (themeProvider.configuration.stickyButtons) {
                applyStyle()
            }

            // The cross is tinted with the theme's base color rather than a button theme.
            applyTintColor(themeProvider.baseColor)
            setOnClickListener {
                model.onDisagreeButtonClicked()
            }

            visibility = View.VISIBLE
        }
    }

    private fun setupAgreeLinkButton() {
        headerBinding.disagreeLinkButton.apply {
            setAccessibilityInfo(model.getDisagreeButtonAccessibility(true))

            applyTheme(themeProvider.buttonShapeHelper.getDisagreeLinkTheme())
            if (themeProvider.configuration.stickyButtons) {
                applyStyle()
            }
            setOnClickListener {
                model.onDisagreeButtonClicked()
            }
            makeItClickable()
            text = model.getDisagreeButtonLabel(true)
            visibility = View.VISIBLE
        }
    }

    private fun setupLearnMoreButton() {
        // Set Details button
        footerBinding.buttonNoticeFooterLearnMore.apply {
            // Simplified notices hide the learn-more button entirely.
            if (model.isSimplified()) {
                visibility = View.GONE
            } else {
                setAccessibilityInfo(model.getLearnMoreButtonAccessibility())

                if (themeProvider.configuration.stickyButtons) {
                    applyStyle()
                }

                applyTheme(themeProvider.buttonShapeHelper.getLearnMoreButtonTheme())
                setOnClickListener {
                    openPurposes()
                }

                text = model.getLearnMoreButtonLabel()
                visibility = View.VISIBLE
            }
        }
    }

    private fun setupAgreeButton() {
        footerBinding.buttonNoticeFooterAgree.apply {
            // Simplified notices hide the agree button. Otherwise its visibility is left exactly
            // as the layout defines it.
            if (model.isSimplified()) {
                visibility = View.GONE
            } else {
                setAccessibilityInfo(model.getAgreeButtonAccessibility())
                applyTheme(themeProvider.buttonShapeHelper.getAgreeButtonTheme())

                if (themeProvider.configuration.stickyButtons) {
                    applyStyle()
                }

                setOnClickListener {
                    model.onAgreeButtonClicked()
                }

                text = model.getAgreeButtonLabel()
            }
        }
    }

    private fun setupVendorLink(text: String?) {
        // A null or blank label hides the vendor link button and skips all of its setup.
        if (text == null || text.isBlank()) {
            binding.buttonNoticeVendorLink.visibility = View.GONE
            return
        }

        binding.buttonNoticeVendorLink.apply {
            setAccessibilityInfo(text, model.getVendorLinkAccessibilityAction())
            applyTheme(themeProvider.buttonShapeHelper.getVendorLinkTheme())

            makeItClickable()
            this.text = SpannableString(text).apply {
                // The underline covers the whole label, from index 0 to length.
                setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            visibility = View.VISIBLE
            // Same action as the vendor link inside the legacy description text.
            setOnClickListener { openVendors() }
        }
    }

    private fun hideDisagreeButton() {
        footerBinding.buttonNoticeFooterDisagree.visibility = View.GONE
    }

    private fun openVendors() {
        // The model is notified before navigation starts.
        model.onVendorLinkClicked()
        navigationManager.navigate(activity, NoticeScreen.Vendors)
    }

    private fun openPurposes() {
        model.onLearnMoreButtonClicked()
        // Calls navigate with only the activity, unlike openVendors, which passes
        // NoticeScreen.Vendors.
        navigationManager.navigate(activity)
    }

    /**
     * Public so that the owner can detach the listener before the sticky check has removed it.
     */
    fun removeScrollListener() {
        binding.textNoticeContent.viewTreeObserver
            .removeOnScrollChangedListener(scrollListener)
    }

    // Removes the top spacing of the first visible element of the notice
    private fun resetTopMargins() {
        // Only the first visible element is adjusted, in the order logo, title, content. For
        // example, with the logo hidden and the title shown, only the title's top margin becomes
        // 0. The casts require the title and content to sit in a ConstraintLayout.
        if (binding.imageNoticeLogo.isVisible) {
            binding.imageNoticeLogo.setPadding(0, 0, 0, 0)
        } else if (binding.textNoticeTitle.isVisible) {
            (binding.textNoticeTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
        } else if (binding.textNoticeContent.isVisible) {
            (binding.textNoticeContent.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
        }
    }
}
