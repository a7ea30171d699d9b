/*
 * Shows the TV purposes list in a RecyclerView filled from the injected ConsentViewModel, with
 * rows of adapter view type 1 treated as sticky headers. Clicking a list type stores it and puts a
 * PurposeListFragment for the selected purpose into the secondary container, on the back stack.
 * When focus comes back, focusContent marks that stored type in the adapter again. The binding
 * exists only between onCreateView and onDestroyView, so every access to it is null-safe.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.view.ctv.CenterLayoutManager
import javax.inject.Inject

internal class CtvPurposesFragment : Fragment(), ScrollableContent {

    @set:Inject
    @Inject
    lateinit var model: ConsentViewModel

    private var binding: CtvPurposesBinding? = null
    /**
     * Null until onCreate, then set from isTouchExplorationEnabled, or false with no context. The
     * first focusContent call that finds it true sets it to false.
     */
    private var tvModeEnabled: Boolean? = null
    private val listener: PurposeListener = PurposeListener()
    private var selectedListType: ItemType? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so model is set before the view is built. If the
        // component is null, model stays uninitialized and onViewCreated skips setup.
        Didomi.getInstance().getComponent()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only fills the flag when it is still unset, so a value already set on this instance is
        // kept.
        if (tvModeEnabled == null) {
            tvModeEnabled =
                context?.let { it.isTouchExplorationEnabled() } ?: false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CtvPurposesBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Adapter, layout manager and key listener are detached before the binding is dropped, so
        // the list keeps no reference to the listener, which is an inner class of this fragment.
        binding?.recyclerView?.apply {
            adapter = null
            layoutManager = null
            setOnKeyListener(null)
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no injected model there is no data, so the list is left without an adapter.
        if (!this::model.isInitialized) return

        binding?.recyclerView?.apply {
            val list = model.purposesList

            adapter = InfoAdapter(listener, list)
            itemAnimator = null
            layoutManager = CenterLayoutManager(context, RecyclerView.VERTICAL, false)

            // A row is drawn as a sticky header when its adapter view type is 1, the same test
            // that focusContent uses to find the first header.
            addItemDecoration(
                StickyHeaderDecoration(
                    this,
                    isHeader = { position ->
                        adapter?.getItemViewType(position) == 1
                    }
                )
            )
            setupAccessibilityDelegate()
            setHasFixedSize(true)
        }
    }

    override fun focusContent() {
        binding?.recyclerView?.let { recyclerView ->
            if (tvModeEnabled == true) {
                tvModeEnabled = false
                // One-time jump to the first header row. After the flag is cleared, later calls
                // take the else branch.
                recyclerView.scrollToFirstMatchingPosition { position ->
                    (recyclerView.adapter as? InfoAdapter)?.getItemViewType(position) == 1
                }
            } else {
                // The selection update runs 100 ms later on the view's queue. selectedListType is
                // still null if no list type has been opened yet.
                recyclerView.postDelayed({ updateAdapterSelection(recyclerView) }, 100)
            }
        }
    }

    private fun updateAdapterSelection(recyclerView: RecyclerView) {
        (recyclerView.adapter as? InfoAdapter)?.notifyInfoTypeChanged(selectedListType)
    }

    private fun openVendorsList(listType: ItemType) {
        // Does nothing while tvSelectedEntityLiveData holds no purpose.
        val purpose = model.tvSelectedEntityLiveData.value ?: return

        // Kept so focusContent can mark this list type again on return.
        selectedListType = listType

        PurposeListFragment.newInstance(purpose, listType).let {
            requireActivity().supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.didomi_enter_from_right,
                    R.anim.didomi_fade_out,
                    R.anim.didomi_fade_in,
                    R.anim.didomi_exit_to_right_alpha,
                )
                replace(
                    R.id.container_ctv_preferences_secondary,
                    it
                )
                // The back stack entry lets Back pop the vendors list and return here, and the
                // last two animations are used for that pop.
                addToBackStack("io.didomi.dialog.TV_PURPOSE_VENDORS_FRAGMENT")
                commit()
            }
        }
    }

    companion object {}

    inner class PurposeListener : InfoAdapter.Callback {

        override fun onListTypeClick(listType: ItemType) {
            openVendorsList(listType)
        }

        override fun onItemClick(position: Int) {
            // The scroll is posted to the UI thread. With no activity or no binding, nothing
            // happens.
            activity?.runOnUiThread { binding?.recyclerView?.smoothScrollToPosition(position) }
        }
    }
}
