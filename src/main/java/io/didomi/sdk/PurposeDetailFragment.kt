/*
 * Shows one purpose in a bottom sheet and lets the user change its consent and legitimate-interest
 * choices. show() stores the purpose in the arguments under "purpose", and onViewCreated reads it
 * back and selects it on the injected PreferencesViewModel. The view is then filled from model
 * queries: title, description, legal text, up to two illustrations, the two choice sections and
 * the footer. Toggle callbacks write each change to the model, and Save or a cancel commits it
 * through onPurposeDetailsSave. onDestroyView undoes the setup by cancelling the dismiss helper,
 * removing logo observers, clearing the selected purpose and dropping the binding.
 */
package io.didomi.sdk

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.view.mobile.DidomiToggle
import javax.inject.Inject

internal class PurposeDetailFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var model: PreferencesViewModel

    @Inject
    lateinit var themeProvider: ButtonStyles

    /**
     * Set only between onCreateView and onDestroyView, so updateFooterVisibility and onResume use
     * safe calls and do nothing once the view is gone.
     */
    private var binding: PurposeDetailBinding? = null
    private val lifecycleHelper = FragmentDismissHelper()

    override val sheetConfig: ButtonStyles
        get() = themeProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PurposeDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and above use the typed getParcelable overload, and older versions use the
        // generic one; both read the "purpose" key that show() writes.
        val purpose = arguments?.run {
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("purpose", InternalPurpose::class.java)
            } else {
                getParcelable<InternalPurpose>("purpose")
            }
        }
        // A missing arguments bundle and a missing key both give null here, and the sheet closes
        // before the model is touched.
        if (purpose == null) {
            Log.e("Purpose not initialized, abort.")
            dismiss()
            return
        }
        // These calls must come before any binding, because the later isSelectedPurpose and
        // getSelectedPurpose queries read the purpose selected here.
        model.selectPurpose(purpose)
        model.initPurposeState(purpose)
        model.resetPurposeDetailsState()

        binding?.let { b ->
            b.closeButton.run {
                applyAccessibility(model.buildBackButtonItem())
                applyTintColor(sheetConfig.baseColor)
                setOnClickListener { onCloseClicked(it) }
            }

            b.header.showLogo(
                model.logoProvider,
                viewLifecycleOwner,
                model.getPurposesPreferencesTitle()
            )

            b.title.applyTheme(sheetConfig.textStyleHelper.baseSecondaryTextTheme)
            b.title.text = model.getPurposeName(purpose)

            b.description.apply {
                // A blank description hides the view and skips its theme and text.
                visibility = if (purpose.description.isBlank()) {
                    View.GONE
                } else {
                    applyTheme(sheetConfig.textStyleHelper.basePrimaryTextTheme)
                    text = model.getPurposeDescription(purpose)
                    View.VISIBLE
                }
            }

            b.descriptionLegal.apply {
                visibility = if (model.hasSelectedPurposeDescriptionLegal()) {
                    applyTheme(sheetConfig.textStyleHelper.basePrimaryTextTheme)
                    text = model.getDescriptionLegal()
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // At most two illustrations are shown; with exactly one, the divider and the second
            // slot are hidden, and with none the whole section is hidden.
            val illustrations = model.getSelectedPurposeIllustrations()
            if (illustrations.isEmpty()) {
                b.illustrationsSection.root.visibility = View.GONE
            } else {
                b.illustrationsSection.apply {
                    header.text = model.getIllustrationExplanation()
                    header.applyTheme(sheetConfig.textStyleHelper.basePrimaryTextTheme)
                    illustrationOne.text = illustrations.first()
                    illustrationOne.applyTheme(sheetConfig.textStyleHelper.basePrimaryTextTheme)
                    if (illustrations.size > 1) {
                        illustrationTwo.text = illustrations[1]
                        illustrationTwo.applyTheme(sheetConfig.textStyleHelper.basePrimaryTextTheme)
                        divider.setBackgroundColor(sheetConfig.hoverAlpha)
                    } else {
                        divider.visibility = View.GONE
                        illustrationTwo.visibility = View.GONE
                    }
                    root.background = sheetConfig.createRoundedDrawable()
                    root.visibility = View.VISIBLE
                }
            }

            // Each choice section is bound only when the model reports that choice as not
            // essential; otherwise its root is hidden.
            if (model.isSelectedPurposeConsentNotEssential()) {
                bindConsent(b.consentSection, purpose)
            } else {
                b.consentSection.root.visibility = View.GONE
            }

            if (model.isSelectedPurposeLegIntNotEssential()) {
                bindLegitimateInterest(b.legitimateInterestSection, purpose)
            } else {
                b.legitimateInterestSection.root.visibility = View.GONE
            }

            // Configure the footer
            b.footer.run {
                setDescriptionText(model.getDisabledSaveDescription())
                saveButton?.run {
                    applyTheme(sheetConfig.textStyleHelper.secondaryTextTheme)
                    applyAccessibility(model.buildSaveVendorItem())
                    text = model.getSaveButtonText()
                    setOnClickListener { onSaveClicked(it) }
                }
                logoImage?.visibility = if (model.isLogoHidden(false)) View.GONE else View.VISIBLE
                // The footer is first configured with showDescription true and showSaveButton
                // false. updateFooterVisibility then decides whether the footer is shown and
                // whether save is enabled.
                configure(showDescription = true, showSaveButton = false, false)
            }

            b.bottomDivider.run {
                applyDividerStyle(sheetConfig)
            }
            updateFooterVisibility()
        }
        // The helper registered here is cancelled in onDestroyView.
        lifecycleHelper.registerForPreferencesState(this, model.getUiProvider())
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that model and themeProvider are set before
        // later callbacks read them. When getComponentOrDismiss returns null, injection is
        // skipped.
        this.getComponentOrDismiss()?.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel, such as back or a tap outside the sheet, commits the choices like Save does.
        // The close button only calls dismiss() and does not pass through handleDismiss.
        handleDismiss()
        super.onCancel(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including a return from the vendors sheet, scrolls the content back to the
        // top.
        binding?.scrollView?.scrollTo(0, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        lifecycleHelper.cancel()
        model.run {
            logoProvider.removeObservers(viewLifecycleOwner)
            // postValue delivers null to the selected-purpose observers asynchronously, on the
            // main thread.
            getSelectedPurposeLiveData().postValue(null)
        }
        // Releases the views so that the fragment does not hold them after destruction.
        binding = null
    }

    private fun onConsentInfoClicked(purpose: InternalPurpose, button: View) {
        PurposeVendorsFragment.show(
            parentFragmentManager,
            purpose,
            ItemType.PurposeConsent
        )
    }

    private fun onLegitimateInterestInfoClicked(purpose: InternalPurpose, view: View) {
        PurposeVendorsFragment.show(
            parentFragmentManager,
            purpose,
            ItemType.PurposeLI
        )
    }

    /**
     * Commits the choices through the model first, then closes the sheet.
     */
    private fun onSaveClicked(view: View) {
        handleDismiss()
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun handleDismiss() {
        model.onPurposeDetailsSave()
        updateFooterVisibility()
    }

    /**
     * For an essential purpose, the footer and divider are hidden entirely. Otherwise both are
     * shown, with save disabled whenever the model reports the purpose as essential or disabled.
     * This runs at bind time, after each consent toggle change and in handleDismiss.
     */
    private fun updateFooterVisibility() {
        binding?.let { b ->
            if (model.isSelectedPurposeEssential()) {
                b.bottomDivider.visibility = View.GONE
                b.footer.visibility = View.GONE
            } else {
                b.bottomDivider.visibility = View.VISIBLE
                b.footer.visibility = View.VISIBLE
                if (model.isSelectedPurposeEssentialOrDisabled()) {
                    b.footer.disableSaveButton()
                } else {
                    b.footer.enableSaveButton()
                }
            }
        }
    }

    private fun bindConsent(binding: TvPurposeChoiceBinding, purpose: InternalPurpose) {
        binding.run {
            toggle.run {
                applyAccessibility(model.buildPurposeDetailsItem())
                // Falls back to UNKNOWN when the state LiveData holds no value yet.
                state = model.getSelectedPurposeStateLiveData().value ?: DidomiToggle.State.UNKNOWN
                setCallback(object : DidomiToggle.StateChangeListener {
                    override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
                        model.setConsentState(purpose, state)
                        // Only the consent toggle refreshes the footer; the legitimate-interest
                        // callback does not.
                        updateFooterVisibility()
                        applyAccessibilityState(model.buildPurposeDetailsItem())
                    }
                })
            }
            textView.run {
                applyTheme(sheetConfig.textStyleHelper.basePrimaryTextTheme)
                text = model.getOptInLabel()
            }
            button.run {
                // The pair holds the label first and the accessibility item second. When it is
                // null, the button keeps the visibility set by its layout.
                val item = model.buildPartnersForPurposeConsentItem(purpose)
                if (item != null) {
                    applyAccessibility(item.second)
                    applyTheme(sheetConfig.textStyleHelper.secondaryTextTheme)
                    text = item.first
                    setOnClickListener {
                        onConsentInfoClicked(purpose, it)
                    }
                    visibility = View.VISIBLE
                }
            }
            root.visibility = View.VISIBLE
            view.applyDividerStyle(sheetConfig)
        }
    }

    private fun bindLegitimateInterest(binding: TvPurposeChoiceBinding, purpose: InternalPurpose) {
        binding.run {
            toggle.run {
                applyAccessibility(model.buildLegIntDetailsItem())
                // This toggle has only two states, unlike the consent toggle.
                hasMiddleState = false
                state =
                    if (model.isPurposeDisabled(purpose)) {
                        DidomiToggle.State.ENABLED
                    } else {
                        DidomiToggle.State.DISABLED
                    }
                setCallback(object : DidomiToggle.StateChangeListener {
                    override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
                        model.setLegIntState(purpose, state)
                        applyAccessibilityState(model.buildLegIntDetailsItem())
                    }
                })
            }
            textView.run {
                applyTheme(sheetConfig.textStyleHelper.basePrimaryTextTheme)
                text = model.getLegitimateInterestLabel()
            }
            button.run {
                // Same null handling as the consent button, but the button opens the vendors list
                // with ItemType.PurposeLI.
                val item = model.buildPartnersForPurposeLiItem(purpose)
                if (item != null) {
                    applyAccessibility(item.second)
                    applyTheme(sheetConfig.textStyleHelper.secondaryTextTheme)
                    text = item.first
                    setOnClickListener {
                        onLegitimateInterestInfoClicked(purpose, it)
                    }
                    visibility = View.VISIBLE
                }
            }
            root.visibility = View.VISIBLE
            view.applyDividerStyle(sheetConfig)
        }
    }

    companion object {
        /**
         * The fixed tag keeps a second detail sheet from stacking; if one is already present, only
         * a warning is logged.
         */
        fun show(parentFragmentManager: FragmentManager, purpose: InternalPurpose) {
            if (with(parentFragmentManager) {
                    findFragmentByTag("PurposeDetailFragment")
                }
                == null
            ) {
                val detailFragment = PurposeDetailFragment().apply {
                    arguments = Bundle().apply { putParcelable("purpose", purpose) }
                }
                detailFragment.show(parentFragmentManager, "PurposeDetailFragment")
            } else {
                Log.w("Fragment with tag 'PurposeDetailFragment' is already present")
            }
        }
    }
}
