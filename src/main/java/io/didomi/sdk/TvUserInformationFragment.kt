/*
 * Shows the user information purposes as a vertical list on TV. onAttach injects the model, and
 * onViewCreated builds the list only if injection set it. onDestroyView undoes that setup. The
 * companion's key handler scrolls the list by a fixed dimension on D-pad input.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class TvUserInformationFragment : androidx.fragment.app.Fragment() {

    private var binding: TvVendorUserInformationBinding? = null

    @Inject
    lateinit var model: UserInformationViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach; if the component is null the model stays
        // uninitialised and onViewCreated leaves the list empty.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TvVendorUserInformationBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter, layout manager and key listener, then the binding, drops
        // references to the destroyed view while the fragment itself may live on.
        binding?.list?.apply {
            adapter = null
            layoutManager = null
            setOnKeyListener(null)
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::model.isInitialized) return
        binding?.list?.apply {
            adapter = UserInformationListAdapter(items = model.purposeItems())
            itemAnimator = null
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            addItemDecoration(
                StickyHeaderDecoration(this) {
                    val viewType: Int? = adapter?.getItemViewType(it)
                    viewType == 1
                }
            )
            setHasFixedSize(true)
            setOnKeyListener { _, keyCode, event -> onKey(this, keyCode, event) }
        }
    }

    companion object {

        fun create() = TvUserInformationFragment()

        /** Scrolls the list by a fixed delta when the D-pad up or down key is released. */
        private fun onKey(recyclerView: RecyclerView, keyCode: Int, event: KeyEvent): Boolean {
            val delta = with(recyclerView.resources) {
                getDimensionPixelSize(R.dimen.didomi_tv_preferences_delta_scroll)
            }
            // Only key releases scroll; presses and any other key return false, so they are not
            // consumed.
            if (event.action != KeyEvent.ACTION_UP) return false
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                recyclerView.smoothScrollBy(0, -delta)
                return true
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                recyclerView.smoothScrollBy(0, delta)
                return true
            }
            return false
        }
    }
}
