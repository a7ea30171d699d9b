/*
 * Shows the TV preferences list in a dialog that the user cannot cancel. The list is a
 * RecyclerView fed from the injected ConsentViewModel through a TvPurposeListAdapter. User actions
 * come in through the inner PurposeListListener. It either changes model state and pushes new
 * items into the adapter, or opens a detail fragment on the back stack. LiveData toggles observed
 * in onViewCreated refresh single rows when a detail screen changes state. The scrollPending flag
 * decides whether focusContent scrolls straight to the first matching row or posts a delayed
 * refresh.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.view.ctv.CenterLayoutManager

/**
 * Secondary screens open in container_ctv_preferences_secondary over this dialog. Focus handling
 * stays off while `updating` is true, until focusContent runs again.
 */
internal class TvPreferencesDialogFragment2 : DialogFragment(), ScrollableContent {
    @Inject
    lateinit var uiProvider: UiProvider
    /**
     * Non-null only between onCreateView and onDestroyView, so every helper exits early when it is
     * null.
     */
    private var binding: FragmentTvPurposesBinding? = null

    /**
     * Starts true, so the first focusContent call takes the immediate-scroll branch unless
     * onViewCreated resets it.
     */
    private var scrollPending: Boolean = true
    /**
     * Starts true, so focus callbacks are ignored until focusContent has run once.
     */
    private var updating: Boolean = true

    private val lifecycleHelper = FragmentDismissHelper()

    private val purposeListListener = PurposeListListener()

    /**
     * Null when the host activity does not implement PreferencesDialogListener, so close and
     * tab-switch events are then dropped.
     */
    private var activityCallback: PreferencesDialogListener? = null

    @Inject
    lateinit var model: ConsentViewModel

    private fun showStorageDisclosure() {
        // Blocks focus-driven scrolling until focusContent clears the flag after this screen
        // returns.
        updating = true
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right
            )
            .add(
                R.id.container_ctv_preferences_secondary,
                TvInfoFragment.newInstance()
            )
            .addToBackStack("TVSdkStorageDisclosureFragment")
            .commit()
    }

    /**
     * Replaces every category row with the model's current categoryItems; the single-item
     * refreshers call this after their own update.
     */
    private fun refreshAdapter() {
        val adapter = (binding?.purposesList?.adapter as? TvPurposeListAdapter) ?: return
        adapter.updateCategoryItems(model.categoryItems)
    }

    /**
     * Detail state is reset before the new fragment is created, so it does not start with the
     * previous purpose's data.
     */
    private fun showPurposeDetail(purpose: InternalPurpose) {
        updating = true
        model.resetDetails()
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right
            )
            .add(
                R.id.container_ctv_preferences_secondary,
                TVPurposeDetailFragment.newInstance(purpose)
            )
            .addToBackStack("TVPurposeDetailFragment")
            .commit()
    }

    private fun showCategoryDetail(category: PurposeCategory) {
        // The index is reset before the transaction, so the category screen starts from index 0.
        model.setCategoryIndex(0) // Reset the index on Category Detail
        updating = true
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right
            )
            .add(
                R.id.container_ctv_preferences_secondary,
                TvPurposeListFragment.newInstance(category)
            )
            .addToBackStack("TVPurposeCategoryFragment")
            .commit()
    }

    /**
     * The caller stores the data processing index first, so the model knows which entry this
     * screen shows.
     */
    private fun showDataProcessingDetail(dataProcessing: DataProcessing) {
        updating = true
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right
            )
            .add(
                R.id.container_ctv_preferences_secondary,
                ConsentActions.newInstance(dataProcessing)
            )
            .addToBackStack("io.didomi.dialog.ADDITIONAL_DATA_PROCESSING_DETAIL")
            .commit()
    }

    private fun refreshCategoryItem(category: PurposeCategory) {
        val adapter = (binding?.purposesList?.adapter as? TvPurposeListAdapter) ?: return
        adapter.updateCategoryItem(model.categoryItemFor(category))
        refreshAdapter()
    }

    private fun refreshPurposeState(purpose: InternalPurpose) {
        val adapter = (binding?.purposesList?.adapter as? TvPurposeListAdapter) ?: return
        adapter.updatePurposeItem(model.purposeItemFor(purpose))
        refreshAdapter()
    }

    private fun refreshPurposeItem(purpose: InternalPurpose) {
        val adapter = (binding?.purposesList?.adapter as? TvPurposeListAdapter) ?: return
        adapter.updatePurposeItem(model.purposeItemFor(purpose))
        refreshAdapter()
    }

    private inner class PurposeListListener : TvPurposeListAdapter.PurposeListAdapterListener {
        /**
         * The model is updated first so that bulkCategoryItems and purposeItems reflect the new
         * toggle; refreshAdapter then overwrites the category rows again with categoryItems.
         */
        override fun onBulkToggled(isChecked: Boolean) {
            model.setBulkToggle(isChecked)
            val adapter = (binding?.purposesList?.adapter as? TvPurposeListAdapter) ?: return
            adapter.updateCategoryItems(model.bulkCategoryItems)
            adapter.updatePurposeItems(model.purposeItems)
            refreshAdapter()
        }

        override fun onHeaderActionRequested() {
            showStorageDisclosure()
        }

        override fun onItemSelected(purposeListItem: PurposeListItem) {
            // Categories and purposes open different detail screens; any other row type only logs
            // an error.
            if (purposeListItem is PurposeListItem.Category) {
                showCategoryDetail(purposeListItem.category)
            } else if (purposeListItem is PurposeListItem.PurposeListItemPurpose) {
                showPurposeDetail(purposeListItem.purpose)
            } else {
                Log.e("No click callback for purposeListItem: $purposeListItem")
            }
        }

        override fun onDataProcessingChanged(index: Int, dataProcessing: DataProcessing) {
            model.setDataProcessingIndex(index)
            showDataProcessingDetail(dataProcessing)
        }

        override fun onLeftEdgeReached() {
            // Decides how focusContent restores the list when this screen is shown again.
            scrollPending = context?.isTouchExplorationEnabled() ?: false
            activityCallback?.showPurposesTab()
        }

        /**
         * Focus events that arrive while updating is true are dropped entirely, including the
         * model's focused position.
         */
        override fun onPositionFocused(position: Int) {
            if (!updating) {
                model.setFocusedPosition(position)
                val recyclerView = binding?.purposesList ?: return
                val adapter = recyclerView.adapter ?: return
                val lastPosition = adapter.itemCount - 1

                // Scrolling is skipped when the list is at its start and the position is at most
                // 4, or when it is at its end and the position is the last row. For example, with
                // 20 rows at the start, focusing position 3 does not scroll but position 5 does;
                // at the end, focusing position 19 does not scroll.
                if (!recyclerView.isAtStart || position > 4) {
                    if (!recyclerView.isAtEnd || position != lastPosition) {
                        activity?.runOnUiThread {
                            recyclerView.smoothScrollToPosition(position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs when this screen regains focus. With scrollPending it jumps to the first row whose view
     * type is 2 and clears updating at once. Otherwise, after PURPOSE_LIST_DELAY (100 ms), it
     * loads scrolledCategoryItems and only then clears updating, so focus events during that wait
     * are ignored.
     */
    override fun focusContent() {
        binding?.purposesList?.run {
            if (scrollPending) {
                scrollPending = false
                scrollToFirstMatchingPosition(
                    isTitlePosition = SafePurposeItemTypeChecker(this)
                )
                updating = false
            } else {
                postDelayed(
                    {
                        (adapter as? TvPurposeListAdapter)?.run {
                            updateCategoryItems(model.scrolledCategoryItems)
                        }
                        updating = false
                    },
                    PURPOSE_LIST_DELAY
                )
            }
        }
    }

    /**
     * The activity callback fires after the dialog dismissal has been requested.
     */
    override fun dismiss() {
        super.dismiss()

        activityCallback?.onClose()
    }

    /**
     * Casts the adapter without a null check; it is used by StickyHeaderDecoration to treat rows
     * with view type 2 as headers.
     */
    private class PurposeItemTypeChecker(private val recyclerView: RecyclerView) :
        (Int) -> Boolean {
        override fun invoke(itemPosition: Int): Boolean {
            val viewType = (recyclerView.adapter as TvPurposeListAdapter).getItemViewType(itemPosition)
            return viewType == 2
        }
    }

    /**
     * Same view-type test as PurposeItemTypeChecker, but it returns false instead of throwing when
     * the adapter is missing or of another type.
     */
    private class SafePurposeItemTypeChecker(private val recyclerView: RecyclerView) :
        (Int) -> Boolean {

        override fun invoke(itemPosition: Int): Boolean {
            val adapter = (recyclerView.adapter as? TvPurposeListAdapter) ?: return false
            val viewType = adapter.getItemViewType(itemPosition)
            return viewType == 2
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach. If the component is null, model and uiProvider
        // stay uninitialized, which is why later callbacks check isInitialized.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
        activityCallback = activity as? PreferencesDialogListener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (this::model.isInitialized) {
            model.onCancelled()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment and the dialog are set non-cancelable, and a tap outside is ignored
        // too, so the dialog closes only through dismiss.
        isCancelable = false
        return Dialog(requireContext(), R.style.Didomi_Theme_TVDialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // A transparent InsetDrawable with zero inset removes the default window background
            // and padding.
            window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentTvPurposesBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Helper work is cancelled and the adapter and layout manager are detached before the
        // binding is dropped.
        lifecycleHelper.cancel()
        binding?.let {
            it.purposesList.adapter = null
            it.purposesList.layoutManager = null
        }
        binding = null
        // Without an injected model there are no observers or model state to clear.
        if (!this::model.isInitialized) return
        model.categoryToggle.removeObservers(viewLifecycleOwner)
        model.purposeToggle.removeObservers(viewLifecycleOwner)
        model.purposeDetailToggle.removeObservers(viewLifecycleOwner)
        // Index -1 and position 0 reset the model's list state for the next time the view is
        // created.
        model.setDataProcessingIndex(-1)
        model.setFocusedPosition(0)
    }

    override fun onDetach() {
        super.onDetach()
        activityCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without injection the view stays empty: no adapter, observers or lifecycle registration
        // are set up.
        if (!this::model.isInitialized) {
            return
        }
        scrollPending = view.context.isTouchExplorationEnabled()

        binding?.run {
            with(purposesList) {
                adapter = TvPurposeListAdapter(purposeListListener, model.initialItems)
                // Item change animations are off, so updated rows are redrawn in place.
                itemAnimator = null
                layoutManager = CenterLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(
                    StickyHeaderDecoration(this, isHeader = PurposeItemTypeChecker(this))
                )
                setupAccessibilityDelegate()
                /*
                Setting hasFixedSize = true prevents RecyclerView to recalculate all view sizes in case data
                changes and instead it assumes that all views still have the previously computed size.
                */
                setHasFixedSize(true)
            }
        }

        // Stale detail state is cleared before the observers attach, so the first emissions do not
        // act on old selections.
        model.resetDetails()

        // Each toggle observer rereads the selected category or purpose and does nothing while it
        // is null.
        model.categoryToggle.observe(viewLifecycleOwner) {
            val category = model.selectedCategory.value ?: return@observe
            refreshCategoryItem(category)
        }

        model.purposeToggle.observe(viewLifecycleOwner) {
            val purpose = model.selectedPurpose.value ?: return@observe
            refreshPurposeState(purpose)
        }

        model.purposeDetailToggle.observe(viewLifecycleOwner) {
            val purpose = model.selectedPurpose.value ?: return@observe
            // A purpose that cannot be toggled is not refreshed from the detail screen.
            if (!model.canToggle(purpose)) return@observe
            refreshPurposeItem(purpose)
        }

        // Registered last, after the list and observers are ready.
        lifecycleHelper.registerForPreferencesState(this, uiProvider)
    }

    companion object {
        /**
         * In milliseconds; the wait before focusContent's delayed refresh.
         */
        private const val PURPOSE_LIST_DELAY = 100L
    }
}
