/*
 * Shows the TV vendor preferences as a non-cancelable dialog whose RecyclerView lists the model's
 * vendor items, with view type 2 items drawn as sticky headers. Adapter events go through
 * VendorAdapterCallbacks: toggling a vendor stores it as selected in the model and opens a detail
 * fragment, and changes made there come back through the model's LiveData observers, which update
 * the model and replace the vendor and bulk items in the adapter. isNavigating and scrollPending
 * gate focus-driven scrolling: opening a secondary screen sets isNavigating, and focusContent
 * later clears it either by scrolling to the first header or by refreshing the bulk item after a
 * delay. Dismissing reports the secondary action to the host activity, and back presses report the
 * primary action.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.ctv.CenterLayoutManager
import io.didomi.sdk.view.mobile.DidomiToggle
import androidx.fragment.app.DialogFragment

/**
 * DialogFragment used to show the preferences on TV.
 */
internal class TvPreferencesDialogFragment : DialogFragment(), ScrollableContent {

    /**
     * Both fields are injected in onAttach through the SDK component; if that component is null
     * they stay unset, which is why onViewCreated and onDestroyView check isInitialized.
     */
    @Inject
    lateinit var model: DeviceStorageDisclosureModel
    @Inject
    lateinit var uiProvider: UiProvider

    /**
     * Set only between onCreateView and onDestroyView, so every use goes through a null-safe call.
     */
    private var binding: TvVendorsBinding? = null

    /**
     * Created once per fragment and given to each adapter built in onViewCreated; it reads and
     * writes the fragment's private state directly.
     */
    private val callbacks = VendorAdapterCallbacks(this)
    /**
     * The host activity if it implements ConsentActionListener, otherwise null; cleared in
     * onDetach so later callbacks do nothing.
     */
    private var listener: ConsentActionListener? = null

    private val viewLifecycleHelper = FragmentDismissHelper()

    /**
     * Starts true so focus events are ignored until focusContent or finishNavigation clears
     * it. While true, onItemFocused neither records nor scrolls.
     */
    private var isNavigating = true
    /**
     * Reset in onViewCreated to whether touch exploration is on. If it is off, the first
     * focusContent call takes the delayed-refresh branch instead of scrolling.
     */
    private var scrollPending = true

    override fun onAttach(context: Context) {
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)

        listener = activity as? ConsentActionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // With both cancel paths off, the dialog closes only through dismiss.
            this@TvPreferencesDialogFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
            // Replaces the window background with a transparent drawable that has zero insets, so
            // only the inflated layout is visible.
            window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0, 0, 0, 0))
        }
    }

    override fun getTheme() = R.style.Didomi_Theme_TVDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TvVendorsBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleHelper.cancel()
        // Dropping the adapter and layout manager before clearing the binding stops the list from
        // keeping the old item views alive.
        binding?.list?.apply {
            adapter = null
            layoutManager = null
        }
        binding = null
        if (::model.isInitialized) {
            model.selectedVendorConsentState.removeObservers(viewLifecycleOwner)
            model.selectedVendorLegIntState.removeObservers(viewLifecycleOwner)
            // Selection and focus go back to position 0, so a recreated view starts from the top
            // of the list.
            model.setSelectedPosition(0)
            model.setFocusedPosition(0)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::model.isInitialized) {
            return
        }

        // True only when touch exploration is on, which makes the first focusContent call scroll
        // to the first header.
        scrollPending = view.context.isTouchExplorationEnabled()
        binding?.list?.apply {
            adapter = TvVendorAdapter(callbacks, model.vendorListItems)
            // No item animator, so replaceVendor and replaceBulkItem redraw rows in place without
            // change animations.
            itemAnimator = null
            layoutManager = CenterLayoutManager(view.context, RecyclerView.VERTICAL, false)
            // Items of view type 2 stick as headers. The same type is the scroll target in
            // focusContent.
            val buttonItemCheck: (Int) -> Boolean = { position ->
                adapter?.getItemViewType(position) == 2
            }
            addItemDecoration(StickyHeaderDecoration(this, isHeader = buttonItemCheck))
            setupAccessibilityDelegate()
            setHasFixedSize(true)
        }

        // The list is prepared before the observers are attached. Each observer then applies a new
        // value only when the model is not ignoring changes, a vendor is selected, the vendor
        // allows that kind of change, and the value is not null.
        model.prepareVendorList()
        model.selectedVendorConsentState.observe(viewLifecycleOwner, { value ->
            if (model.shouldIgnoreStateChanges()) {
                return@observe
            }
            val vendor = model.selectedVendor.value
            if (vendor != null && model.canChangeConsent(vendor) && value != null) {
                updateConsentState(vendor, value)
            }
        })
        model.selectedVendorLegIntState.observe(viewLifecycleOwner, { value ->
            if (model.shouldIgnoreStateChanges()) {
                return@observe
            }

            val vendor = model.selectedVendor.value
            if (vendor != null && model.canChangeLegInt(vendor) && value != null) {
                updateLegIntState(vendor, value)
            }
        })
        viewLifecycleHelper.registerForPreferencesState(this, uiProvider)
    }

    override fun dismiss() {
        super.dismiss()
        // Every dismiss, including dismissals started by the SDK, also reports the secondary
        // action to the host.
        listener?.onSecondaryAction()
    }

    /**
     * Scrolls to the first toggle on the first call, otherwise refreshes the bulk item once navigation is over
     */
    override fun focusContent() {
        val vendors = binding?.list ?: return
        if (scrollPending) {
            scrollPending = false
            // Uses the same view type 2 test as the sticky header decoration, so the list scrolls
            // to the first header.
            vendors.scrollToFirstMatchingPosition(isTitlePosition = { position ->
                (vendors.adapter as? TvVendorAdapter)?.getItemViewType(position) == 2
            })
            isNavigating = false
        } else {
            // After 100 ms, finishNavigation rebuilds the bulk item from the model and clears
            // isNavigating, so focus events start scrolling again.
            vendors.postDelayed({ finishNavigation(vendors, this) }, 100)
        }
    }

    private fun updateConsentState(vendor: InternalVendor, consent: DidomiToggle.State) {
        // The model is updated first, so the rebuilt vendor item and the bulk item both show the
        // new state.
        model.updateVendorConsentState(vendor, consent)
        binding?.list?.apply {
            (adapter as? TvVendorAdapter)?.replaceVendor(model.buildVendorItem(-1, vendor))
        }
        updateSelectionState()
    }

    private fun updateLegIntState(vendor: InternalVendor, value: DidomiToggle.State) {
        model.updateVendorLegIntState(vendor, value)
        binding?.list?.apply {
            (adapter as? TvVendorAdapter)?.replaceVendor(model.buildVendorItem(-1, vendor))
        }
        updateSelectionState()
    }

    /**
     * Rebuilds the bulk item from the current model so its state matches the vendors' current
     * states.
     */
    private fun updateSelectionState() {
        binding?.list?.apply {
            (adapter as? TvVendorAdapter)?.replaceBulkItem(model.createBulkActionItem())
        }
    }

    fun showVendorDetailFragment() {
        // Suppresses focus-driven scrolling while the secondary screen is shown. Cleared again
        // through focusContent.
        isNavigating = true

        // Uses the activity's fragment manager, while the user information screen uses
        // parentFragmentManager; both add into the same secondary container.
        val manager = requireActivity().supportFragmentManager
        manager.commit {
            // Enters from the right while the current content fades out, and on a back stack pop
            // it fades back in while the detail exits to the right.
            setCustomAnimations(
                    R.anim.didomi_enter_from_right,
                    R.anim.didomi_fade_out,
                    R.anim.didomi_fade_in,
                    R.anim.didomi_exit_to_right
            )
            add(
                    R.id.container_ctv_preferences_secondary,
                    VendorDetailFragment(),
                    null
            )
            // Being on the back stack lets a back press remove the detail with the pop animations.
            addToBackStack("TVVendorDetailFragment")
        }
    }

    private fun showUserInformationFragment() {
        isNavigating = true

        val manager = parentFragmentManager
        manager.commit {
            setCustomAnimations(
                    R.anim.didomi_enter_from_right,
                    R.anim.didomi_fade_out,
                    R.anim.didomi_fade_in,
                    R.anim.didomi_exit_to_right
            )
            add(
                    R.id.container_ctv_preferences_secondary,
                    TvUserInformationFragment.create(),
                    null
            )
            addToBackStack("TVUserInformationFragment")
        }
    }

    private class VendorAdapterCallbacks(private val fragment: TvPreferencesDialogFragment) : TvVendorAdapter.TvVendorCallback {
        override fun onUserInfoClicked() {
            fragment.showUserInformationFragment()
        }

        override fun onVendorToggled(vendor: InternalVendor) {
            fragment.model.apply {
                // The vendor is stored as selected before the detail opens, so the detail screen
                // and the observers act on this vendor.
                setSelectedVendor(vendor)
                updateSelectedVendorStates(vendor)
            }
            fragment.showVendorDetailFragment()
        }

        override fun onBulkToggled(selected: Boolean) {
            fragment.model.apply {
                // All vendors are switched first, so the bulk item rebuilt next reflects the new
                // status.
                updateAllVendorsStatus(selected)
                fragment.binding?.list?.apply {
                    (adapter as? TvVendorAdapter)?.replaceBulkItem(createBulkActionItem())
                }
                fragment.updateSelectionState()
            }
        }

        override fun onBackPressed() {
            // Re-reads the touch exploration setting for the next focusContent call.
            // Without a context it falls back to false.
            fragment.scrollPending = fragment.context?.let { it.isTouchExplorationEnabled() } ?: false
            fragment.listener?.onPrimaryAction()
        }

        /**
         * Each focus change is recorded in the model, and the list scrolls unless it is at an edge
         * that already shows the item. At the start, positions 0 to 4 do not scroll and position 5
         * does. At the end of a 20-item list, position 19 does not scroll and position 18 does.
         */
        override fun onItemFocused(position: Int) {
            if (fragment.isNavigating) {
                return
            }
            fragment.model.setFocusedPosition(position)
            val recyclerView = fragment.binding?.list ?: return
            val listItemCount = recyclerView.adapter?.itemCount ?: return
            if ((!recyclerView.isAtStart || position > 4) && (!recyclerView.isAtEnd || position != listItemCount - 1)) {
                // Nothing scrolls if the fragment has no activity.
                fragment.activity?.runOnUiThread { smoothScrollToPosition(recyclerView, position) }
            }
        }

        companion object {
            private fun smoothScrollToPosition(view: RecyclerView, position: Int) {
                view.smoothScrollToPosition(position)
            }
        }
    }

    companion object {
        /**
         * Kept outside the instance and given the fragment explicitly so the delayed lambda in
         * focusContent can call it.
         */
        private fun finishNavigation(binding: RecyclerView, fragment: TvPreferencesDialogFragment) {
            (binding.adapter as? TvVendorAdapter)?.replaceBulkItem(fragment.model.createBulkActionItem())
            fragment.isNavigating = false
        }
    }
}
