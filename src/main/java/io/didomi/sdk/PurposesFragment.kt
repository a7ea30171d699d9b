/*
 * Shows the consent purposes and purpose categories in a bottom-sheet list and keeps their toggles
 * and a footer of agree, disagree and save buttons in step with the injected PreferencesViewModel.
 * Injection happens in onAttach before anything else reads the lateinit fields. The
 * "OPEN_SUBSCREEN" argument is read in onCreateDialog and onCreateView and can open the vendors
 * screen first while this view starts hidden. onViewCreated builds the adapter and footer and
 * subscribes to model LiveData. Each toggle or observer update writes or reads the model, pushes
 * the resulting states into the adapter, then calls updateFooterState. onDestroyView unsubscribes
 * and drops view references, and binding becomes null, so every view access goes through safe
 * calls.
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
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.PurposeDisplayItem.PurposeItemType
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * [PurposesFragment] displays the purposes and purpose categories in a list.
 */
internal class PurposesFragment : BaseBottomSheetDialogFragment() {

    /**
     * Filled by inject in onAttach, so reading it earlier, or after getComponentOrDismiss returned
     * null, throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var model: PreferencesViewModel
    @Inject
    lateinit var themeProvider: ButtonStyles
    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Returns the injected styles object, so it is only usable after onAttach has injected it.
     */
    override val sheetConfig: ButtonStyles
        get() = themeProvider

    // View binding
    private var binding: PurposesBinding? = null

    /**
     * Read once on first access and then cached; it is null when there are no arguments or no
     * "OPEN_SUBSCREEN" entry.
     */
    private val subScreen: NoticeScreen? by lazy {
        // API 33 and above use the typed getSerializable overload; older versions fall back to the
        // untyped get with a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("OPEN_SUBSCREEN", NoticeScreen::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.get("OPEN_SUBSCREEN") as NoticeScreen?
        }
    }

    /**
     * Registered at the end of onViewCreated and cancelled in onDestroyView, so each view lifetime
     * has one registration.
     */
    private val pageTracker: FragmentDismissHelper = FragmentDismissHelper()

    /**
     * Receives the adapter's user actions: each change writes to the model first, then reads
     * states back from the model for the adapter, and then refreshes the footer.
     */
    private val adapterListener = object : PurposeListAdapter.PurposeListCallback {
        override fun onItemClick(type: PurposeItemType, id: String) {
            // Ids the model cannot resolve do nothing; item types other than Category and Purpose
            // throw.
            when (type) {
                PurposeItemType.Category -> {
                    model.getCategory(id)?.let { category ->
                        PurposeCategoryFragment.showCategory(parentFragmentManager, category)
                    }
                }
                PurposeItemType.Purpose -> {
                    model.getPurpose(id)?.let { purpose ->
                        PurposeDetailFragment.show(parentFragmentManager, purpose)
                    }
                }
                else -> throw Throwable("Invalid type ($type)")
            }

        }

        override fun onItemToggle(type: PurposeItemType, id: String, state: DidomiToggle.State) {
            // This lookup runs for every type, so any id that resolves to a purpose becomes the
            // selected purpose, but its enabled state is written only for the Purpose type.
            model.getPurpose(id)?.let { purpose ->
                model.setSelectedPurpose(purpose)

                if (type == PurposeItemType.Purpose) {
                    // The adapter then gets the toggle value as passed, plus a bulk state
                    // recomputed after this write.
                    model.setEnabledForSelectedPurpose(purpose, state)

                    (binding?.listPurposes?.adapter as? PurposeListAdapter)?.updatePurposeToggle(
                        id,
                        state,
                        model.getBulkActionToggleState(),
                        true
                    )
                }
            }

            if (type == PurposeItemType.Category) {
                model.getCategory(id)?.let { category ->
                    model.setEnabledForCategory(category, state)

                    // Read back from the model after the write, so the row shows the model's
                    // computed state rather than the raw toggle value.
                    val categoryState = model.getCategoryToggleState(category)

                    (binding?.listPurposes?.adapter as? PurposeListAdapter)?.updateCategoryToggle(
                        id,
                        categoryState,
                        model.getBulkActionToggleState(),
                        true
                    )
                }
            }

            // Runs even when the id resolved to nothing.
            updateFooterState()
        }

        override fun onBulkActionToggle(state: DidomiToggle.State) {
            // The bulk value is stored first so the state read back for the adapter reflects it.
            model.setBulkActionToggleValue(state)

            (binding?.listPurposes?.adapter as? PurposeListAdapter)?.updateBulkActionToggle(
                model.getBulkActionToggleState(true)
            )

            updateFooterState()
        }

        override fun onVendorButtonClick() {
            // The event is sent before navigating away.
            model.sendEvent(PreferencesClickViewVendorsEvent())
            navigationManager.openVendors(parentFragmentManager)
        }

        override fun onFooterClick() {
            navigationManager.openFooterScreen(parentFragmentManager)
        }

        override fun onDataProcessingClick(dataProcessing: DataProcessing) {
            // Uses the activity's fragment manager, unlike the other navigation here, which uses
            // parentFragmentManager.
            DataProcessingDialog.show(requireActivity().supportFragmentManager, dataProcessing)
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Work is skipped unless the legal-interests button option is on, and it waits until
            // scrolling has settled to idle.
            if (model.hasShowLegalInterestsButtonEnabled() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateLastVisibleItem()
            }
        }
    }

    /**
     * Called from the selected-purpose observer; uses the adapter's three-argument update, unlike
     * the toggle callbacks, which pass a fourth argument.
     */
    private fun notifyPurposeChanged(purpose: InternalPurpose) {
        (binding?.listPurposes?.adapter as? PurposeListAdapter)?.updatePurposeToggle(
            purpose.id,
            model.getPurposeStatus(purpose),
            model.getBulkActionToggleState()
        )
        updateFooterState()
    }

    private fun notifyCategoryChanged(category: io.didomi.sdk.purpose.common.model.PurposeCategory) {
        (binding?.listPurposes?.adapter as? PurposeListAdapter)?.updateCategoryToggle(
            category.id,
            model.getCategoryToggleState(category),
            model.getBulkActionToggleState()
        )
        updateFooterState()
    }

    /**
     * Same update as notifyPurposeChanged, used by the legitimate-interest observer.
     */
    private fun refreshPurpose(purpose: InternalPurpose) {
        (binding?.listPurposes?.adapter as? PurposeListAdapter)?.updatePurposeToggle(
            purpose.id,
            model.getPurposeStatus(purpose),
            model.getBulkActionToggleState()
        )
        updateFooterState()
    }

    private fun onConfirmClick(view: View) {
        model.ok()
    }

    private fun onDisagreeClick(view: View) {
        model.disagreeToAll()
    }

    private fun onCloseClick(view: View) {
        model.closeAsEssentialWithConfirmation()
    }

    private fun onSaveClick(view: View) {
        model.saveAndClose()
    }

    // Whether the close button is shown and the notice can be dismissed
    private val isPrimary: Boolean by lazy {
        // Computed on first access; later changes to contentRequired are not seen.
        !model.contentRequired
    }

    private fun updateFooterTextVisibility() {
        // When both flags hold but bulk action is active, visibility is left as it was; the text
        // is neither faded in nor hidden.
        if (model.showNonEditableText() && model.showFooterPurposesText()) {
            if (!model.shouldShowBulkActionActive()) {
                binding?.textPurposesMessage?.fadeIn(duration = 1000L)
            }
        } else {
            binding?.textPurposesMessage?.visibility = View.GONE
        }
    }

    private fun updateFooterState() {
        updateFooterTextVisibility()

        // Order matters: ready-to-show-choices wins over the active and inactive checks, and
        // anything else falls back to the default footer.
        when {
            model.isBulkActionReadyToShowChoices() -> {
                showFooterDefault()
            }
            model.shouldShowBulkActionActive() -> {
                showFooterDisabled()
            }
            model.shouldShowBulkActionInactive() -> {
                showFooterEnabled()
            }
            else -> {
                showFooterDefault()
            }
        }
    }

    private fun updateLastVisibleItem() {
        binding?.listPurposes?.let { rv ->
            val lastVisibleItemPosition = (rv.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
            val itemCount = rv.adapter?.itemCount
            // Example: 10 items with position 9 visible gives true. On an empty list
            // findLastVisibleItemPosition returns -1 and 0 minus 1 is -1, so it is also true; with
            // no layout manager and no adapter both sides are null, which also compares equal.
            model.scrollIndicatorReached = lastVisibleItemPosition == itemCount?.minus(1)
            updateFooterState()
        }
    }

    private fun showFooterEnabled() {
        // Differs from showFooterDisabled only in the last argument, true here.
        binding?.footerPurposes?.setMode(
            model.isBulkActionEnabled(),
            model.isSaveEnabled(),
            true,
            true
        )
    }

    private fun showFooterDefault() {
        // Passes true first, and its last argument is true only when the legal-interests button
        // option is off.
        binding?.footerPurposes?.setMode(
            true,
            model.isSaveEnabled(),
            model.isBulkActionEnabled(),
            !model.hasShowLegalInterestsButtonEnabled()
        )
    }

    private fun showFooterDisabled() {
        binding?.footerPurposes?.setMode(
            model.isBulkActionEnabled(),
            model.isSaveEnabled(),
            true,
            false
        )
    }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach and before any use of model; if no component
        // is returned, nothing is injected.
        this.getComponentOrDismiss()?.inject(this)

        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs when the dialog is cancelled, not on other dismissals.
        model.setRequiresUserAction()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Assign cancellable to notice dismissibility
        dialog.setCancelable(!model.contentRequired)

        // The savedInstanceState check keeps vendors from opening again when the fragment is
        // recreated.
        if (savedInstanceState == null && subScreen == NoticeScreen.Vendors) {
            navigationManager.openVendors(parentFragmentManager)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = PurposesBinding.inflate(inflater, container, false).also { binding = it }.root

        // Hidden at first when a sub screen is requested
        if (savedInstanceState == null && subScreen != null) {
            // Shown again by the delayed post at the end of onViewCreated.
            root.visibility = View.GONE
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Observers are removed on the view's lifecycle owner before view references are dropped.
        pageTracker.cancel()
        model.getSelectedPurposeStateLiveData().removeObservers(viewLifecycleOwner)
        model.getSelectedPurposeLegIntStateLiveData().removeObservers(viewLifecycleOwner)
        model.getSelectedCategoryStateLiveData().removeObservers(viewLifecycleOwner)
        model.logoProvider.removeObservers(viewLifecycleOwner)

        // Clean view references
        binding?.listPurposes?.let { rv ->
            rv.adapter = null
            // Adapter and layout manager are detached so the RecyclerView no longer references
            // them.
            rv.layoutManager = null
            rv.removeOnScrollListener(scrollListener)
        }

        // From here on, every binding access in callbacks resolves to null and does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These four model calls run in this order every time a view is created.
        model.setFooterItemsLabelsLegIntUpdateStarted()
        model.notifyFooterItemsIfLegIntChanged()
        model.clearPurposeStateIfLegIntUpdate()
        model.updatePurposeStateIfLegIntUpdate()

        binding?.let { bindingNopNull ->
            val closeImageView = bindingNopNull.buttonPurposesClose
            // The close button exists only when the notice is dismissible; otherwise it is hidden.
            if (isPrimary) {
                closeImageView.applyAccessibility(model.getCloseButtonLabel())
                closeImageView.applyTintColor(themeProvider.baseColor)
                closeImageView.setOnClickListener { onCloseClick(view) }
            } else {
                closeImageView.visibility = View.GONE
            }

            // Logo
            bindingNopNull.headerPurposes.showLogo(model.logoProvider, viewLifecycleOwner, model.getTitleId())
            if (isPrimary) {
                bindingNopNull.headerPurposes.adjustTitlePadding()
            }

            bindingNopNull.viewPurposesBottomDivider.let { it.applyDividerStyle(themeProvider) }

            bindingNopNull.listPurposes.let { recyclerView ->
                val items = model.buildMainItems()
                recyclerView.adapter = PurposeListAdapter(
                    items,
                    themeProvider,
                    adapterListener
                )
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

                // Use recycler view divider
                recyclerView.addItemDecoration(
                    ListDividerDecoration(
                        recyclerView.context,
                        themeProvider,
                        showTopDividerForStorage = model.hasDataProcessingItemsAvailable()
                    )
                )

                // Paired with removeOnScrollListener in onDestroyView.
                recyclerView.addOnScrollListener(scrollListener)

                val maxWidth = recyclerView.resources.getDimensionPixelSize(R.dimen.didomi_content_max_width)
                val screenWidth = recyclerView.resources.displayMetrics.widthPixels
                // Example: a 1440 px screen with an 840 px maximum gives 300 px of padding on each
                // side; screens at or below the maximum keep their padding.
                if (screenWidth > maxWidth) {
                    val horizontalPadding = (screenWidth - maxWidth) / 2
                    recyclerView.setPadding(
                        horizontalPadding, 0, horizontalPadding,
                        recyclerView.resources.getDimensionPixelSize(R.dimen.didomi_purpose_list_padding_bottom)
                    )
                }

                // Only PurposeDisplayItem2 entries are counted for the collection size, not
                // headers or other rows.
                recyclerView.setCollectionInfo(items.count { it is PurposeDisplayItem2 })
                recyclerView.attachHeaderAccessibility(bindingNopNull.headerPurposes)
            }

            bindingNopNull.footerPurposes.let { footer ->
                footer.setDescriptionText(model.getPurposesLinkText())
                // Each footer button is optional; absent buttons are skipped.
                footer.saveButton?.let { button ->
                    button.applyTheme(themeProvider.textStyleHelper.primaryTextTheme)
                    button.applyAccessibility(model.buildSaveDataProcessingItem())
                    button.setOnClickListener { onSaveClick(view) }
                    button.text = model.getSaveButtonText()
                }
                footer.agreeToAllButton?.let { button ->
                    button.applyTheme(themeProvider.textStyleHelper.primaryTextTheme)
                    button.setOnClickListener { onConfirmClick(view) }

                    val buttonText = model.getAgreeButtonText()
                    button.text = buttonText

                    button.setAccessibilityInfo(buttonText, model.getAcceptDataProcessingText())
                }
                footer.disagreeToAllButton?.let { button ->
                    button.applyTheme(themeProvider.textStyleHelper.secondaryTextTheme)
                    button.setOnClickListener { onDisagreeClick(view) }

                    val buttonText = model.getDisagreeButtonText()
                    button.text = buttonText

                    button.setAccessibilityInfo(buttonText, model.getRefuseDataProcessingText())
                }
                // Visibility of the powered-by logo is set whether the logo was visible before or
                // not.
                footer.logoImage?.visibility = if (model.shouldHidePoweredBy(true)) View.GONE else View.VISIBLE
            }

            bindingNopNull.textPurposesMessage.let { textView ->
                textView.setTextColor(themeProvider.baseColor)

                textView.text = model.getFooterPurposesItemLabel()
            }

            model.getSelectedPurposeStateLiveData().observe(viewLifecycleOwner) {

                // If selected purpose value returns null, return early.
                val selectedPurpose = model.getSelectedPurposeLiveData().value ?: return@observe

                notifyPurposeChanged(selectedPurpose)
            }

            model.getSelectedPurposeLegIntStateLiveData().observe(viewLifecycleOwner) {

                val purposeValue = model.getSelectedPurposeLiveData().value

                // Check if purpose has legitimate interests
                if (purposeValue != null && model.isLegitimateInterestNotEssentialPurpose(purposeValue)) {

                    refreshPurpose(purposeValue)
                }
            }

            model.getSelectedCategoryStateLiveData().observe(viewLifecycleOwner) {
                // If selected category value returns null, return early.
                val purposeValue = model.getSelectedCategoryLiveData().value ?: return@observe

                notifyCategoryChanged(purposeValue)
            }
        }

        // Notice cannot be dismissed when the close button is hidden
        if (!isPrimary) {
            // Matches the setCancelable call in onCreateDialog, so a required notice cannot be
            // cancelled.
            isCancelable = false
        }

        view.post {
            // Posted so it runs after the first layout, when visible positions are known.
            updateLastVisibleItem()
        }

        // Only true when onCreateView hid the root for a sub screen; it reappears 300 ms later.
        if (view.visibility != View.VISIBLE) {
            // Reveal view when ready
            view.postDelayed({ view.visibility = View.VISIBLE }, 300L)
        }

        // Registered last, after the view is fully set up.
        pageTracker.registerForPreferencesState(this, model.getUiProvider())
    }

    companion object {
        fun show(fragmentManager: FragmentManager, subScreenType: NoticeScreen) {

            // The tag check prevents a second instance; if one exists, only a warning is logged
            // and the requested sub screen is ignored.
            if (fragmentManager.findFragmentByTag("PurposesFragment") == null) {
                PurposesFragment().apply {
                    arguments = Bundle().also { bundle ->
                        bundle.putSerializable("OPEN_SUBSCREEN", subScreenType)
                    }
                }.show(fragmentManager, "PurposesFragment")
            } else {
                Log.w("Fragment with tag 'PurposesFragment' is already present")
            }
        }
    }
}
