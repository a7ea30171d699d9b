/*
 * Shows the consent notice as a dialog on TV that cannot be cancelled and has a transparent window
 * background. Dependencies are injected in onAttach. If injection left the model unset,
 * onViewCreated logs a warning and dismisses the dialog. Otherwise it sets up each button and the
 * select text from the model's flags, fills in the notice text, binds the logo, registers
 * dismissal handling, and collects touch-exploration state so focus can be moved. Clicks go to the
 * model, then either open a sub-screen through the navigation manager or call the host activity's
 * hooks.
 */
package io.didomi.sdk.notice.ctv

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.didomi.sdk.ConsentNoticeViewModel
import io.didomi.sdk.getAccessibilityManager
import io.didomi.sdk.isTouchExplorationEnabled
import io.didomi.sdk.Didomi
import io.didomi.sdk.FragmentDismissHelper
import io.didomi.sdk.Log
import io.didomi.sdk.LogoImageBinder
import io.didomi.sdk.NavigationManager
import io.didomi.sdk.NoticeScreen
import io.didomi.sdk.R
import io.didomi.sdk.TvNoticeBinding
import io.didomi.sdk.UiProvider
import io.didomi.sdk.applyAccessibility
import io.didomi.sdk.fromHtmlCompat
import io.didomi.sdk.isTouchExplorationEnabledFlow
import io.didomi.sdk.requestAccessibilityFocus
import io.didomi.sdk.setAccessibilityInfo
import io.didomi.sdk.stripAnchorTags
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Consent notice displayed as a dialog on TV devices.
 */
internal class TvConsentNoticeFragment : DialogFragment() {

    companion object

    /**
     * Host [Activity] hooks for accept and close events
     */
    interface TvNoticeHost {
        fun onAccept()

        fun onClose()
    }

    /**
     * Registered in onViewCreated and cancelled in onDestroyView, so its work is tied to the
     * view's lifetime.
     */
    private val noticeEventHelper = FragmentDismissHelper()

    /**
     * Non-null only between onCreateView and onDestroyView. Every use is a null-safe call, so a
     * posted callback that runs after the view is destroyed does nothing.
     */
    private var binding: TvNoticeBinding? = null

    /**
     * Set in onAttach only if the SDK component exists. It can stay uninitialized, which is why
     * dismiss, onDestroyView and onViewCreated check isInitialized before using it.
     */
    @Inject
    lateinit var model: ConsentNoticeViewModel

    @Inject
    lateinit var uiProvider: UiProvider

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * The listeners are created once as fields, so each update call attaches the same instances
     * again instead of new lambdas.
     */
    private val agreeListener = OnClickListener(::onAgreeClicked)
    private val manageListener = OnClickListener(::onCustomizeClicked)
    private val vendorsListener = OnClickListener(::onVendorsClicked)
    /**
     * The learn more and partners buttons share onSaveClicked as their handler.
     */
    private val learnMoreListener = OnClickListener(::onSaveClicked)
    private val partnersListener = OnClickListener(::onSaveClicked)

    /**
     * onClose runs only when the hosting activity implements TvNoticeHost. The isInitialized guard
     * matters because onViewCreated calls dismiss exactly when injection did not happen.
     */
    override fun dismiss() {
        super.dismiss()

        if (activity is TvNoticeHost) {
            (activity as TvNoticeHost).onClose()
        }

        if (this::model.isInitialized) {
            model.onAcceptSelected()
        }
    }

    private fun onAgreeClicked(view: View) {
        model.onAgreeClicked()
    }

    private fun onCustomizeClicked(view: View) {
        model.onCustomizeClicked()

        // Calling showSubScreen with no screen argument leaves the choice of screen to the
        // navigation manager, while onVendorsClicked asks for NoticeScreen.Vendors explicitly.
        navigationManager.showSubScreen(activity)
    }

    private fun onRejectClicked(view: View) {
        model.onRejectClicked()
    }

    /**
     * Reports the privacy policy action to the model, then notifies the host through onAccept if
     * the activity implements TvNoticeHost.
     */
    private fun onSaveClicked(view: View) {
        model.onPrivacyPolicyClicked()

        if (activity is TvNoticeHost) {
            (activity as TvNoticeHost).onAccept()
        }
    }

    private fun onVendorsClicked(view: View) {
        model.onVendorsClicked()

        navigationManager.showSubScreen(activity, NoticeScreen.Vendors)
    }

    /**
     * The same plain string is the visible notice text and the select text's content description,
     * so a screen reader reads the notice when the select text gets focus.
     */
    private fun showNoticeText(htmlText: String) {
        // Plain text version of the HTML notice text, stripped from the anchor tags
        val stringForVoiceOver = htmlText.fromHtmlCompat().trim().toString().stripAnchorTags()

        binding?.textCtvNoticeContent?.apply {
            // Leaves 300dp of the screen for the other views. For example, a height of 1080 px at
            // density 2 gives 1080 - 600 = 480 px.
            maxHeight = resources.displayMetrics.heightPixels - (300 * resources.displayMetrics.density).toInt()
            text = stringForVoiceOver
            // Lets long text shrink in 1sp steps from 14sp down to 3sp so it fits inside the
            // capped height.
            setAutoSizeTextTypeUniformWithConfiguration(3, 14, 1, TypedValue.COMPLEX_UNIT_SP)
        }

        binding?.textCtvNoticeSelect?.contentDescription = stringForVoiceOver
    }

    /**
     * Update Agree button
     */
    private fun updateAgreeButton() {
        // The listener, text and accessibility are set only when model.isEnabled() is true.
        // Otherwise the button is just hidden.
        binding?.buttonCtvNoticeAgree?.apply {
            if (model.isEnabled()) {
                applyAccessibility(model.agreeAccessibilityText)
                setOnClickListener(agreeListener)
                text = model.agreeText
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    /**
     * Update Customize button
     */
    private fun updateCustomizeButton() {
        binding?.buttonCtvNoticeCustomize?.apply {
            if (model.isPartnerChoice()) {
                applyAccessibility(model.getCustomizeAccessibilityText(false))
                setOnClickListener(manageListener)
                text = model.getCustomizeText(false)
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    /**
     * Update Vendors button
     */
    private fun updateVendorsButton() {
        binding?.buttonCtvNoticeVendors?.apply {
            if (model.isShowButtons()) {
                applyAccessibility(model.vendorsAccessibilityText)
                setOnClickListener(vendorsListener)
                text = model.vendorsText
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    /**
     * Update Partners button
     */
    private fun updatePartnersButton(partnersLabel: String) {
        // The label comes from the model's notice content. setAccessibilityInfo gets the visible
        // label together with a separate accessibility text.
        binding?.buttonCtvNoticePartners?.apply {
            if (model.isPartnersEnabled()) {
                setAccessibilityInfo(partnersLabel, model.partnersAccessibilityText)
                setOnClickListener(partnersListener)
                text = partnersLabel
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    /**
     * Update Learn more button
     */
    private fun updateLearnMoreButton() {
        binding?.buttonCtvNoticeLearnMore?.apply {
            if (model.hasPrivacyPolicyUrl()) {
                applyAccessibility(model.getPrivacyPolicyButton())
                setOnClickListener(learnMoreListener)
                text = model.learnMoreText
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    /**
     * Update select text
     */
    private fun updateSelectText() {
        // The text is shown only when model.isShowVendors() is true. When shown, it takes default
        // focus.
        binding?.textCtvNoticeSelect?.apply {
            if (model.isShowVendors()) {
                isVisible = true
                isClickable = false
                isLongClickable = false
                isFocusedByDefault = true
                // Makes focus on the select text one-time. Once it loses focus it is disabled,
                // made unfocusable and hidden from accessibility, so D-pad navigation cannot
                // return to it. handleTouchExplorationStateChange turns it back on.
                onFocusChangeListener = View.OnFocusChangeListener { focusedView, hasFocus ->
                    // Once the select text has lost the focus, it can no longer be focused
                    if (!hasFocus) {
                        focusedView.isEnabled = false
                        focusedView.isFocusable = false
                        focusedView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                }
                text = model.selectColonText
            } else {
                // With no select text, the agree button becomes the focusable default instead.
                isVisible = false

                // Focus back on agree button
                this@TvConsentNoticeFragment.binding?.buttonCtvNoticeAgree?.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    isFocusedByDefault = true
                }
            }
        }
    }

    /**
     * Runs on each touch-exploration state emission. It undoes the select text's one-time focus
     * lock, then posts the focus request so it happens after the current layout pass.
     */
    private fun handleTouchExplorationStateChange(isTouchExplorationEnabled: Boolean) {
        binding?.apply {
            if (model.isShowVendors()) {
                textCtvNoticeSelect.apply {
                    isEnabled = true
                    isFocusable = true
                    isVisible = true
                    post {
                        when {
                            isTouchExplorationEnabled -> {
                                // Accessibility mode is active, move the accessibility focus to the select text
                                textCtvNoticeSelect.requestAccessibilityFocus()
                            }

                            else -> {
                                // Accessibility mode is not active, focus on the select text
                                requestFocus()
                            }
                        }
                    }
                }
            } else {
                // With touch exploration on, focus goes to the root view rather than the agree
                // button.
                if (isTouchExplorationEnabled) {
                    textCtvNoticeSelect.isVisible = false
                    root.post {
                        root.requestFocus()
                    }
                } else {
                    textCtvNoticeSelect.isVisible = false
                    buttonCtvNoticeAgree.post {
                        buttonCtvNoticeAgree.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Returns the result of requestFocus, or null when there is no binding.
     */
    @VisibleForTesting
    internal fun requestInitialFocus() = binding?.buttonCtvNoticeLearnMore?.requestFocus()

    // Fragment handling
    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach. If the component is null, the injected fields
        // stay uninitialized and onViewCreated dismisses the dialog.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Didomi_Theme_TVDialog).apply {
            // With no cancel on back key or outside touch, only the dismiss paths close the
            // dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // Transparent window background
            window?.apply {
                // A transparent drawable with zero insets replaces the theme's window background,
                // so only the inflated layout is drawn.
                setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0, 0, 0, 0))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding
        val newBinding = TvNoticeBinding.inflate(inflater, container, false)
        // The binding is kept so the update methods and the touch-exploration handler can reach
        // the views until onDestroyView clears it.
        binding = newBinding
        return newBinding.root
    }

    /**
     * Cancels the dismiss helper and removes the logo provider's observers for the view lifecycle
     * owner before dropping the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        noticeEventHelper.cancel()

        // Remove observers
        if (this::model.isInitialized) {
            model.logoProvider.removeObservers(viewLifecycleOwner)
        }

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!this::model.isInitialized) {
            Log.w("Didomi SDK is not correctly initialized, notice cannot be displayed")
            // We need the Didomi component to handle this, let's dismiss the fragment.
            dismiss()
            return
        }

        updateSelectText()
        updateCustomizeButton()
        updateAgreeButton()
        updateVendorsButton()
        updateLearnMoreButton()

        // The notice text and partners label both come from one noticeContent read.
        model.noticeContent.let { noticeContent ->
            showNoticeText(noticeContent.noticeText)
            updatePartnersButton(noticeContent.partnersLabel)
        }

        binding?.apply {
            // The secondary row is visible if either the learn more or the partners button can be
            // visible, using the same model conditions as their update methods.
            layoutCtvNoticeSecondaryButtons.isVisible = model.hasPrivacyPolicyUrl() || model.isPartnersEnabled()
            LogoImageBinder.bind(imageCtvNoticeLogo, viewLifecycleOwner, model.logoProvider)
        }

        // Registered only after the views are set up, and only when the model is initialized.
        noticeEventHelper.registerForNoticeState(this, uiProvider)

        val accessibilityManager = requireContext().getAccessibilityManager()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when the view
            // returns to STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    accessibilityManager.isTouchExplorationEnabledFlow().collect { isTouchExplorationEnabled ->
                        handleTouchExplorationStateChange(isTouchExplorationEnabled)
                    }
                }
            }
        }
    }
}
