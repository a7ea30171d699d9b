/*
 * Shows one purpose's details as a vertical list in the TV preferences screen. The purpose arrives
 * as a parcelable argument built by newInstance. onViewCreated gives it to the injected
 * ConsentViewModel, builds the adapter from model.purposeDetailItems and configures the
 * RecyclerView. User actions return through the inner listener, which updates consent or
 * legitimate interest in the model and pushes the new status into the adapter, or opens the
 * purposes fragment. Injection must happen in onAttach; if it does not, the view is left without
 * an adapter.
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
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.view.ctv.CenterLayoutManager

internal class TVPurposeDetailFragment : Fragment(), ScrollableContent {
    /**
     * Assigned in onViewCreated, so listener callbacks must not arrive before the view is set up.
     */
    private lateinit var purposeDetailsAdapter: PurposeDetailAdapter
    @Inject
    lateinit var model: ConsentViewModel
    private var binding: TvPurposeDetailBinding? = null
    /**
     * Null until onCreate first sets it; focusContent later resets it to false, so its first
     * branch runs at most once.
     */
    private var isTv: Boolean? = null

    private val adapterListener: PurposeDetailListener = PurposeDetailListener()

    /**
     * Reads the purpose stored by newInstance, using the typed overload from API 33 on; a missing
     * argument throws.
     */
    private fun getPurpose(): InternalPurpose = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireArguments().getParcelable("purpose", InternalPurpose::class.java)!!
    } else {
        requireArguments().getParcelable<InternalPurpose>("purpose")!!
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so model is ready by the time the view is created.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isTv == null) {
            isTv = context?.isTouchExplorationEnabled() == true
        }
    }

    override fun focusContent() {
        binding?.recyclerView?.let { rv ->
            if (isTv == true) {
                isTv = false
                // On the first call, scrolls to the first item with view type 2, the same type
                // that StickyHeaderDecoration treats as a header.
                rv.scrollToFirstMatchingPosition { position ->
                    (rv.adapter as? PurposeDetailAdapter)?.getItemViewType(position) == 2
                }
            } else {
                // The delayed call does not scroll; it only pushes model.currentStatus into the
                // adapter.
                rv.postDelayed({ scrollToFocusedItem(rv, this) }, 100)
            }
        }
    }

    private fun scrollToFocusedItem(rv: RecyclerView, fragment: TVPurposeDetailFragment) {
        (rv.adapter as? PurposeDetailAdapter)?.updateStatus(fragment.model.currentStatus)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TvPurposeDetailBinding.inflate(inflater, parent, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If injection did not happen, the view keeps no adapter and no key handling.
        if (!this::model.isInitialized) {
            return
        }

        model.setSelectedPurpose(getPurpose())
        model.initPurposeStatus(getPurpose())

        // Consumes D-pad up on the first items and scrolls to the focused one
        binding?.root?.onKeyInterceptListener = { keyEvent ->
            binding?.recyclerView?.let { rv ->
                rv.adapter?.let { _ ->
                    rv.focusedChild?.let { focusedView ->
                        val focusedViewPosition = rv.getChildAdapterPosition(focusedView)
                        // With the focus on position 0 or 1, D-pad up only scrolls to that item
                        // and is consumed; any other key, or no focused child or adapter, returns
                        // false.
                        if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_UP && focusedViewPosition <= 1) {
                            rv.smoothScrollToPosition(focusedViewPosition)
                            true
                        } else {
                            false
                        }
                    }
                }
            } ?: false
        }

        purposeDetailsAdapter = PurposeDetailAdapter(
            callback = adapterListener,
            items = model.purposeDetailItems,
        )

        binding?.recyclerView?.let {
            it.adapter = purposeDetailsAdapter
            // Without an item animator, status updates rebind rows without animated changes.
            it.itemAnimator = null
            it.layoutManager = CenterLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.addItemDecoration(
                StickyHeaderDecoration(it) { position ->
                    (it.adapter as PurposeDetailAdapter).getItemViewType(position) == 2
                }
            )
            it.setupAccessibilityDelegate()
            // Tells the RecyclerView that its size does not depend on adapter changes.
            it.setHasFixedSize(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the adapter and layout manager, and drops the binding, so nothing holds the
        // destroyed view.
        binding?.recyclerView?.let {
            it.adapter = null
            it.layoutManager = null
        }

        binding = null
    }

    /**
     * Replaces the secondary container and adds the change to the back stack, so back returns to
     * this detail.
     */
    private fun showAdditionalInfo() {
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right_alpha,
            )
            replace(R.id.container_ctv_preferences_secondary, CtvPurposesFragment())
            addToBackStack("io.didomi.dialog.TV_PURPOSE_ADDITIONAL_INFO_FRAGMENT")
            commit()
        }
    }

    inner class PurposeDetailListener : PurposeDetailAdapter.Callback {
        override fun onArrowClick() {
            showAdditionalInfo()
        }

        /**
         * The model is updated first, so the status pushed to the adapter already reflects the new
         * switch value.
         */
        override fun onSwitchChanged(isChecked: Boolean) {
            model.updateConsent(isChecked)

            purposeDetailsAdapter.updateStatus(model.getConsentStatus(true))
        }

        override fun onEssentialChanged(isChecked: Boolean) {
            model.updateLegInt(isChecked)

            purposeDetailsAdapter.updateStatus(model.getLegIntStatus(true))
        }

        /**
         * Stores the position in the model, then scrolls on the UI thread; if the fragment has no
         * activity, nothing scrolls.
         */
        override fun onItemFocus(position: Int) {
            model.setSelectedPosition(position)

            activity?.runOnUiThread(
                Runnable {
                    smoothScrollTo(this@TVPurposeDetailFragment, position)
                }
            )
        }

        private fun smoothScrollTo(fragment: TVPurposeDetailFragment, position: Int) {
            fragment.binding?.recyclerView?.let {
                it.smoothScrollToPosition(position)
            }
        }
    }

    companion object {
        /**
         * Stores the purpose under the key that getPurpose reads.
         */
        fun newInstance(purpose: InternalPurpose): TVPurposeDetailFragment {
            return TVPurposeDetailFragment().apply {
                val arguments = Bundle()
                arguments.putParcelable("purpose", purpose)
                this.arguments = arguments
            }
        }
    }
}
