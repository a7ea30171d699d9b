/*
 * TV fragment that lists the vendors for one purpose and info type, both passed in through its
 * arguments bundle. The injected VendorItemsBuilder first gets the purpose and type through
 * selectPurpose and then builds the list items for the adapter. A sticky header decoration keeps
 * rows of view type 1 pinned at the top. D-pad up and down presses scroll the list by a fixed
 * dimension. The adapter, layout manager and key listener are all cleared when the view is
 * destroyed.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalPurpose

internal class PurposeListFragment : Fragment() {

    private var binding: TvPurposeVendorsBinding? = null

    @Inject
    lateinit var model: VendorItemsBuilder

    /**
     * Injection runs before super.onAttach so that model can be set before any later lifecycle
     * step uses it.
     */
    override fun onAttach(context: Context) {
        setComponent()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TvPurposeVendorsBinding.inflate(inflater, container, false)
        return binding?.root as View
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerView?.apply {
            adapter = null
            layoutManager = null
            setOnKeyListener(null)
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If injection did not happen because the SDK component is null, the view stays empty
        // instead of failing.
        if (::model.isInitialized) {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the untyped call.
            val purpose: InternalPurpose? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ARG_PURPOSE, InternalPurpose::class.java)
            } else {
                arguments?.getParcelable(ARG_PURPOSE)
            }

            // getInt returns 0 when the key is absent, so a missing type maps to the first
            // ItemType; listType is null only if there are no arguments or the stored ordinal is
            // at or beyond the number of entries.
            val listType = arguments?.getInt(
                ARG_INFO_TYPE
            )?.takeIf { it < ItemType.entries.size }?.let { ItemType.entries[it] }

            if (purpose != null && listType != null) {
                model.selectPurpose(purpose, listType)
            } else {
                throw IllegalArgumentException("Missing purpose or info_type parameter")
            }

            binding?.recyclerView?.run {
                // selectPurpose must run first, because buildItems builds the rows for the purpose
                // and type that call stored.
                adapter = TvPurposeVendorsAdapter(model.buildItems(context))
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                // Rows whose view type is 1 are the ones held as sticky headers.
                addItemDecoration(
                    StickyHeaderDecoration(this) { position ->
                        adapter?.getItemViewType(position) == 1
                    }
                )
                setHasFixedSize(true)
                setOnKeyListener { keyView, keyCode, event ->
                    dispatchKeyEvent(this, keyView, keyCode, event)
                }
            }
        }
    }

    private fun setComponent() {
        Didomi.getInstance().component?.inject(this)
    }

    companion object {
        private const val ARG_PURPOSE = "purpose"
        private const val ARG_INFO_TYPE = "info_type"

        fun newInstance(purpose: InternalPurpose, listType: ItemType) = PurposeListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PURPOSE, purpose)
                // Stored as an ordinal, so reordering ItemType entries changes which type a
                // restored fragment gets.
                putInt(ARG_INFO_TYPE, listType.ordinal)
            }
        }

        private fun dispatchKeyEvent(recyclerView: RecyclerView, keyView: View, keyCode: Int, event: KeyEvent) =
            recyclerView.handleKeyEvent(recyclerView, keyCode, event)

        /**
         * Acts only on key-up events: D-pad down scrolls forward by the configured dimension in
         * pixels and D-pad up scrolls back by the same amount, both returning true to consume the
         * key. Any other key returns false so the default handling still applies.
         */
        private fun RecyclerView.handleKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean {
            val scrollDelta =
                view.resources.getDimensionPixelSize(R.dimen.didomi_tv_preferences_delta_scroll)

            return if (KeyEvent.ACTION_UP == event.action) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        this.smoothScrollBy(0, scrollDelta)
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        this.smoothScrollBy(0, -scrollDelta)
                        true
                    }
                    else -> false
                }
            } else false
        }
    }
}
