/*
 * Shows the purposes of one category in a bottom sheet and keeps their toggles, the category
 * toggle and the footer's save button in step with the shared PreferencesViewModel. The category
 * arrives as a parcelable argument set by showCategory. onViewCreated selects it in the model,
 * builds the list adapter and observes the selected purpose's consent and legitimate-interest
 * states. Toggle callbacks write into the model, patch the adapter and re-evaluate the footer.
 * Closing or cancelling resets the model's selections, saving persists the category, and each
 * dismiss clears the model selection.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * Fragment that shows the list of purposes inside a category.
 */
internal class PurposeCategoryFragment : BaseBottomSheetDialogFragment() {

    internal companion object Launcher {
        private const val FRAGMENT_TAG = "PurposeCategoryFragment"
        private const val CATEGORY_TAG = "purpose_category"

        /**
         * Displays the category inside its own Bottom Sheet Fragment
         */
        fun showCategory(fragmentManager: FragmentManager, category: PurposeCategory) {
            // While a fragment with this tag is still attached, a second call only logs a warning,
            // so repeated calls never stack two sheets.
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                val fragment = PurposeCategoryFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(CATEGORY_TAG, category)
                    }
                }
                fragment.show(fragmentManager, FRAGMENT_TAG)
            } else {
                Log.w("Fragment with tag '${FRAGMENT_TAG}' is already present")
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Code that runs outside that window
     * goes through safe calls and does nothing.
     */
    private var binding: PurposeCategoryBinding? = null
    /**
     * Read from the arguments once. API 33 and later use the typed getParcelable overload, and
     * older versions use the untyped one. The value is null when no argument was set.
     */
    private val categoryLazy: Lazy<PurposeCategory?> = lazy {
        if (Build.VERSION.SDK_INT >= 33 ) arguments?.getParcelable(CATEGORY_TAG, PurposeCategory::class.java) else
            arguments?.getParcelable(CATEGORY_TAG)
    }

    @Inject
    lateinit var model: PreferencesViewModel

    @Inject
    lateinit var themeProvider: ButtonStyles

    /**
     * The injected themeProvider is also the sheet configuration that supplies the colors and text
     * styles used below.
     */
    override val sheetConfig: ButtonStyles
        get() = themeProvider

    private fun getCategory(): PurposeCategory? = categoryLazy.value

    /**
     * Registered at the end of onViewCreated and cancelled in onDestroyView.
     */
    private val lifecycleBinder = FragmentDismissHelper()

    private val adapterListener = object : PurposeListAdapter.PurposeListCallback {
        override fun onVendorButtonClick() {
        }

        // After the model applies the bulk state, every adapter item is rebuilt instead of
        // individual rows being patched, because the whole category changed.
        override fun onBulkActionToggle(state: DidomiToggle.State) {
            val category = getCategory() ?: throw Throwable("Category is invalid")
            model.applyCategoryState(category, state)
            (binding?.recyclerView?.adapter as? PurposeListAdapter)?.replaceItems(model.buildCategoryItems(category, true))
            updateFooterVisibility()
        }

        override fun onItemClick(type: PurposeDisplayItem.PurposeItemType, id: String) {
            when (type) {
                PurposeDisplayItem.PurposeItemType.Category -> {
                    // This should not be possible
                    Log.e("A Purpose Category should not contain other categories.")
                }
                // Unknown ids are ignored. A purpose that is found opens its detail sheet.
                PurposeDisplayItem.PurposeItemType.Purpose -> model.findPurpose(id)?.let {
                    PurposeDetailFragment.show(parentFragmentManager, it)
                }
                else -> throw Throwable("Invalid type ($type)")
            }
        }

        override fun onItemToggle(type: PurposeDisplayItem.PurposeItemType, id: String, state: DidomiToggle.State) {
            val category = getCategory() ?: throw Throwable("Category is invalid")
            // The purpose is selected for any item type, but only Purpose items write the new
            // state and refresh both the row toggle and the category toggle derived from it. The
            // footer is refreshed even when the id is not found.
            model.findPurpose(id)?.let { purpose ->
                model.selectPurpose(purpose)
                if (type == PurposeDisplayItem.PurposeItemType.Purpose) {
                    model.setPurposeState(purpose, state)
                    (binding?.recyclerView?.adapter as? PurposeListAdapter)?.updatePurposeToggle(
                            id,
                            state,
                            model.getCategoryToggleState(category),
                            true
                    )
                }
            }
            updateFooterVisibility()
        }

        override fun onDataProcessingClick(dataProcessing: DataProcessing) {
            // Shown through the activity's fragment manager rather than the parent fragment
            // manager used for purpose details.
            DataProcessingDialog.show(requireActivity().supportFragmentManager, dataProcessing)
        }

        override fun onFooterClick() {
        }
    }

    private fun applyPurposeState(purpose: InternalPurpose, state: DidomiToggle.State) {
        val adapter = binding?.recyclerView?.adapter as? PurposeListAdapter
        // The cast throws when the category argument is missing. The category toggle is recomputed
        // from the model after each purpose change.
        val categoryState = model.getCategoryToggleState(getCategory() as PurposeCategory)
        adapter?.updatePurposeToggle(purpose.id, state, categoryState)
        updateFooterVisibility()
    }

    /**
     * Driven by the legitimate-interest observer. It makes the same adapter and footer refresh as
     * applyPurposeState.
     */
    private fun applyLegitimateInterestState(purpose: InternalPurpose, state: DidomiToggle.State) {
        val adapter = binding?.recyclerView?.adapter as? PurposeListAdapter
        val categoryState = model.getCategoryToggleState(getCategory() as PurposeCategory)
        adapter?.updatePurposeToggle(purpose.id, state, categoryState)
        updateFooterVisibility()
    }

    private fun onCloseClicked(view: View) {
        // Discards unsaved changes in the model before the sheet closes.
        resetSelections()
        dismissFragment()
    }

    private fun onApplyClicked(category: PurposeCategory, button: Button, view: View) {
        model.saveCategory(category)
        // Dismissal is posted to the button's queue so that it runs after the current click
        // handling finishes.
        button.post(this::dismissFragment)
    }

    private fun dismissFragment() {
        dismiss()
    }

    private fun resetSelections() {
        model.onPurposeDetailsBack()
        updateFooterVisibility()
    }

    private fun updateFooterVisibility() {
        binding?.footer?.apply {
            // Reads the category from the model's selected-category live data, not from the
            // argument. Whether the save button shows therefore follows whatever the model
            // currently has selected.
            val isCategoryEnabled = model.isCategoryEnabled(model.getSelectedCategoryLiveData().value)
            if (isCategoryEnabled) {
                showSaveButton()
            } else {
                hideSaveButton()
            }
        }
    }

    override fun dismiss() {
        // Every dismissal path, whether save or close, clears the model's selection after the
        // sheet is dismissed.
        super.dismiss()
        model.clearSelection()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that model and themeProvider are set before
        // later callbacks such as onCreateDialog use them.
        this.getComponentOrDismiss()?.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or an outside tap discards unsaved changes just as the close button does.
        resetSelections()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // When the model reports isLegIntNotEssential, the sheet cannot be cancelled, so it must
        // be left through the close or save buttons.
        dialog.setCancelable(!model.isLegIntNotEssential())
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        PurposeCategoryBinding.inflate(inflater, container, false).also { binding = it }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleBinder.cancel()

        // Observers tied to this view's lifecycle are removed and the selected category is
        // cleared, so the shared model no longer refers to this view.
        model.apply {
            val logoProvider = logoProvider
            logoProvider.removeObservers(viewLifecycleOwner)
            getSelectedPurposeStateLiveData().removeObservers(viewLifecycleOwner)
            getSelectedPurposeLegIntStateLiveData().removeObservers(viewLifecycleOwner)
            getSelectedCategoryLiveData().value = null
        }

        // The adapter and layout manager are detached before the binding is dropped, so the
        // RecyclerView holds no reference to them.
        binding?.recyclerView?.apply {
            adapter = null
            layoutManager = null
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws instead of showing an empty sheet when the argument is missing.
        val category = getCategory() ?: throw Throwable("Category is invalid")

        // Selecting the category first gives updateFooterVisibility at the end of this method a
        // selected category to read.
        model.selectCategory(category)

        binding?.apply {

            closeButton.apply {
                applyAccessibility(model.buildCloseButtonItem())
                applyTintColor(sheetConfig.baseColor)
                setOnClickListener { onCloseClicked(it) }
            }

            headerPurposesCategory.apply {
                // With the special feature flag on, the header shows the category title. Otherwise
                // it shows the logo observed through this view's lifecycle, together with the
                // generic preferences title.
                if (model.isSpecialFeatureFlagEnabled()) {
                    showTitle(model.getCategoryTitle(category))
                } else {
                    showLogo(model.logoProvider, viewLifecycleOwner, model.getPurposesPreferencesTitle())
                }
                adjustTitlePadding()
            }

            val items = model.getCategoryItems(category)
            val adapter = PurposeListAdapter(items, sheetConfig, adapterListener)
            recyclerView.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(context)
                // The divider decoration changes depending on whether the category has enabled
                // child purposes.
                addItemDecoration(ListDividerDecoration(context, sheetConfig, model.hasEnabledChildPurposes(category)))
                setupAccessibilityDelegate()
                this.attachHeaderAccessibility(headerPurposesCategory)
            }

            footer.apply {
                setDescriptionText(model.getDisabledSaveDescription())
                saveButton?.apply {
                    applyAccessibility(model.buildSaveVendorItem())
                    applyTheme(sheetConfig.textStyleHelper.basePrimaryTextTheme)
                    text = model.getSaveButtonText()
                    setOnClickListener { onApplyClicked(category, this, it) }
                }
                logoImage?.visibility = if (model.isLogoVisible(false)) View.GONE else View.VISIBLE
                configure(true, true, false)
            }

            divider.apply {
                applyDividerStyle(sheetConfig)
                // The header divider is hidden for categories that the model reports as hidden.
                visibility = if (model.isCategoryHidden(category)) View.GONE else View.VISIBLE
            }
        }

        model.apply {
            // Both observers ignore a change unless a purpose is selected and is non-essential for
            // that legal basis. A null state is ignored as well.
            getSelectedPurposeStateLiveData().observe(viewLifecycleOwner) { state ->
                (getSelectedPurposeLiveData().value)?.let { purpose ->
                    if (isConsentNotEssentialPurpose(purpose)) {
                        state?.let { applyPurposeState(purpose, it) }
                    }
                }
            }
            getSelectedPurposeLegIntStateLiveData().observe(viewLifecycleOwner) { state ->
                (getSelectedPurposeLiveData().value)?.let { purpose ->
                    if (isLegitimateInterestNotEssentialPurpose(purpose)) {
                        state?.let { applyLegitimateInterestState(purpose, it) }
                    }
                }
            }

            onSaveDataProcessing()
        }

        updateFooterVisibility()

        // Registered last, once the view is fully set up, and cancelled in onDestroyView.
        lifecycleBinder.registerForPreferencesState(this, model.getUiProvider())
    }
}
