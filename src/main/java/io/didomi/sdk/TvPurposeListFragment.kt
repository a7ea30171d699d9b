/*
 * Shows the purposes of one category in a TV list and keeps the rows in step with the injected
 * ConsentViewModel. The category comes from the fragment arguments set by newInstance.
 * onViewCreated resets the model to that category, observes the selected purpose's consent and
 * legitimate-interest states, and builds the adapter from the model's items. Toggles, selections
 * and focus moves come back from the adapter through PurposeListListener, which writes to the
 * model and then has the model rebuild the affected purpose, category or bulk rows. Selecting a
 * purpose replaces the secondary preferences container with its detail fragment.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.view.ctv.CenterLayoutManager
import io.didomi.sdk.view.mobile.DidomiToggle

internal class TvPurposeListFragment : Fragment(), ScrollableContent {

    /**
     * Set in onAttach only when the SDK component exists, so the lifecycle methods check
     * isInitialized before touching it.
     */
    @Inject
    lateinit var model: ConsentViewModel

    @Inject
    lateinit var uiProvider: UiProvider

    /**
     * Reads the category that newInstance stored, on every call. Android 13 and later use the
     * typed getParcelable, and older versions use an untyped read plus a cast. A missing argument
     * throws through the non-null assertion.
     */
    private fun getCategory(): PurposeCategory {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireArguments().getParcelable("category", PurposeCategory::class.java)!!
        else
            requireArguments().getParcelable<Parcelable>("category")!! as PurposeCategory
    }

    /**
     * Created with the fragment and handed to each adapter built in onViewCreated, so adapter
     * callbacks reach this fragment instance.
     */
    private val listener = PurposeListListener(this)

    /**
     * Non-null only between onCreateView and onDestroyView, so code reached from callbacks and
     * delayed posts goes through safe calls and does nothing once the view is gone.
     */
    private var binding: FragmentPurposeListBinding? = null

    /**
     * Null until the first onCreate, then true if touch exploration is enabled and false
     * otherwise. focusContent uses a true value once to scroll to the first type-2 item and then
     * clears it.
     */
    private var scrollPending: Boolean? = null

    override fun onAttach(context: Context) {
        // Injects before calling super.onAttach. When the component is null, the lateinit fields
        // stay unset and the isInitialized checks skip all model work.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps a value that is already set, so the touch-exploration check only fills the field
        // while it is still null. With no context it falls back to false.
        scrollPending = scrollPending
            ?: context?.let { it.isTouchExplorationEnabled() }
                    ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPurposeListBinding.inflate(inflater, parent, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the adapter and layout manager before dropping the binding, so the RecyclerView
        // keeps no references to them after the view is destroyed.
        binding?.recyclerView?.apply {
            adapter = null
            layoutManager = null
        }
        binding = null

        // Points the model back at this fragment's category and removes the observers that
        // onViewCreated registered on this view lifecycle.
        if (::model.isInitialized) model.apply {
            category = getCategory()
            selectedPurposeState.removeObservers(viewLifecycleOwner)
            selectedPurposeLegIntState.removeObservers(viewLifecycleOwner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::model.isInitialized) model.apply {

            // Reset the state of the model for this category.
            clearSelection()
            // The category is set before the observers and buildItems below run, so the first list
            // is built from this category's state.
            initCategory(getCategory())
            category = getCategory()

            // Update the selected purpose item when its consent state changes.
            val consentStateObserver: (DidomiToggle.State) -> Unit = { _ ->
                selectedPurpose.value?.also { selectedPurpose -> onPurposeToggled(selectedPurpose) }
            }
            // Any consent state change rebuilds the selected purpose row and then the category
            // row. Nothing happens when no purpose is selected.
            selectedPurposeState.observe(viewLifecycleOwner, consentStateObserver)

            // Update the selected purpose item when its legitimate interest state changes,
            // if the purpose is toggleable.
            val legIntStateObserver: (DidomiToggle.State) -> Unit = { _ ->
                selectedPurpose.value?.also { selectedPurpose ->
                    if (model.isPurposeToggleable(selectedPurpose)) updateAdapterItem(
                        selectedPurpose
                    )
                }
            }
            selectedPurposeLegIntState.observe(viewLifecycleOwner, legIntStateObserver)

            // Set up the purpose list.
            binding?.recyclerView?.apply {
                val items = buildItems()
                adapter = TvPurposeListAdapter(listener, items)
                // With no item animator, the in-place row updates from the observers and the
                // listener redraw without change animations.
                itemAnimator = null
                layoutManager = CenterLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // ViewTypeMatcher tells the sticky header decoration which positions have view
                // type 2.
                addItemDecoration(StickyHeaderDecoration(this, false, ViewTypeMatcher(this)))
                setupAccessibilityDelegate()
                setHasFixedSize(true)
            }
        }
    }

    /**
     * Checks whether the adapter item at the given position has view type 2.
     *
     * @param position the position of the adapter item
     * @return `true` if the item has view type 2.
     */
    private class ViewTypeMatcher(private val recyclerView: RecyclerView) :
        (Int) -> Boolean {
        override fun invoke(position: Int): Boolean {
            // Casts without a safe call, so it expects the adapter to be a TvPurposeListAdapter
            // whenever the decoration queries it.
            return (recyclerView.adapter as TvPurposeListAdapter).getItemViewType(
                position
            ) == 2
        }
    }

    private fun showPurposeDetail(purpose: InternalPurpose) {
        parentFragmentManager.commit {
            setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right
            )
            // Adding the transaction to the back stack under this name lets back navigation pop
            // the detail and return to this list.
            replace(R.id.container_ctv_preferences_secondary, TVPurposeDetailFragment.newInstance(purpose))
            addToBackStack("TVPurposeDetailFragment")
        }
    }

    /**
     * Used for legitimate-interest changes. It refreshes only the purpose row, unlike
     * onPurposeToggled, which also refreshes the category row.
     */
    private fun updateAdapterItem(purpose: InternalPurpose) {
        (binding?.recyclerView?.adapter as? TvPurposeListAdapter)?.apply {
            updatePurposeItem(model.buildPurposeItem(purpose))
        }
    }

    /**
     * On the first focus with a scroll pending, jumps to the first type-2 item and stops. On every
     * other call, it refreshes the bulk row 100 ms later.
     */
    override fun focusContent() {
        binding?.recyclerView?.let { rv ->
            if (scrollPending == true) {
                scrollPending = false
                // Scroll to the first adapter item with view type 2.
                rv.scrollToFirstMatchingPosition { position ->
                    (rv.adapter as? TvPurposeListAdapter)?.let { adapter ->
                        adapter.getItemViewType(position) == 2
                    } ?: false
                }
                return
            }
            // The refresh runs on the RecyclerView's message queue after the delay and rebuilds
            // only the bulk item from the model.
            rv.postDelayed({ updateListFromModel(rv, this) }, 100)
        }
    }

    private fun onPurposeToggled(purpose: InternalPurpose) {
        (binding?.recyclerView?.adapter as? TvPurposeListAdapter)?.apply {
            updatePurposeItem(model.buildPurposeItem(purpose))
        }
        // The category row is rebuilt after the purpose row so that it reflects the purpose's new
        // state.
        refreshAdapterState()
    }

    private fun updateListFromModel(rv: RecyclerView, fragment: TvPurposeListFragment) {
        (rv.adapter as? TvPurposeListAdapter)?.apply {
            updateBulkItem(fragment.model.buildBulkItem())
        }
    }

    /**
     * Rebuilds the category-level row from the model's current state. It runs after a single
     * purpose toggle and after a bulk toggle.
     */
    private fun refreshAdapterState() {
        (binding?.recyclerView?.adapter as? TvPurposeListAdapter)?.apply {
            updateCategoryItem(model.buildCategoryItem())
        }
    }

    /**
     * This listener provides the callback for the switches of the purposes in the purpose list to
     * update the view model appropriately.
     */
    private class PurposeListListener(
        private val fragment: TvPurposeListFragment
    ) : TvPurposeListAdapter.PurposeListAdapterListener {

        override fun onBulkToggled(isChecked: Boolean) {
            // Applies the bulk switch to every purpose in this category through the model, then
            // rebuilds all purpose rows and the category row so the list matches.
            fragment.model.setCategoryState(
                fragment.getCategory(),
                if (isChecked) {
                    DidomiToggle.State.ENABLED
                } else {
                    DidomiToggle.State.DISABLED
                }
            )
            (fragment.binding?.recyclerView?.adapter as? TvPurposeListAdapter)?.apply {
                updatePurposeItems(fragment.model.buildPurposeItems())
            }
            fragment.refreshAdapterState()
        }

        override fun onDataProcessingChanged(index: Int, dataProcessing: DataProcessing) {
        }

        override fun onItemSelected(purposeListItem: PurposeListItem) {
            // Only purpose rows open a detail screen. Any other item type is logged as an error
            // and ignored.
            when (purposeListItem) {
                is PurposeListItem.PurposeListItemPurpose -> {
                    fragment.showPurposeDetail(purposeListItem.purpose)
                }

                else -> {
                    Log.e("No click callback for purposeListItem: $purposeListItem")
                }
            }
        }

        override fun onHeaderActionRequested() {
        }

        /**
         * Records the focused position in the model and scrolls the list toward it, unless the
         * list is already at the matching edge.
         */
        override fun onPositionFocused(position: Int) {
            fragment.model.focusedPosition = position
            fragment.binding?.recyclerView?.also { rv ->
                rv.adapter
                    ?.let { adapter -> adapter.getItemCount() - 1 }
                    ?.also { lastItem ->
                        when {
                            // Positions 0 to 4 do not scroll while the list is at its start. For
                            // example, with 10 items at the start, focusing 3 leaves the list
                            // alone but focusing 6 scrolls it.
                            rv.isAtStart && position <= 4 -> {
                                // do nothing
                            }

                            // At the end, only the last position skips the scroll; that is
                            // itemCount - 1, so 9 for 10 items.
                            rv.isAtEnd && position == lastItem -> {
                                // do nothing
                            }

                            else -> fragment.activity?.runOnUiThread {
                                rv.smoothScrollToPosition(position)
                            }
                        }
                    }
            }
        }

        override fun onLeftEdgeReached() {
        }
    }

    companion object Factory {

        /**
         * Creates a new instance of this fragment with a given purpose category for the content
         * to display.
         *
         * @param category The purpose category that is displayed by this fragment.
         *
         * @return The [TvPurposeListFragment].
         */
        fun newInstance(category: PurposeCategory): TvPurposeListFragment {
            return TvPurposeListFragment().apply {
                // Stored under the same "category" key that getCategory reads.
                arguments = Bundle().apply { putParcelable("category", category) }
            }
        }
    }
}
