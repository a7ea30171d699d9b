/*
 * Shows the data-processing items for one legal type in a vertical list with sticky headers and
 * D-pad scrolling. newInstance stores the type's name in the arguments, and the legalType getter
 * reads it back, falling back to CONSENT. onAttach injects the model first. onViewCreated builds
 * the list only if that injection succeeded. onDestroyView detaches the adapter, the layout
 * manager and the key listener before it drops the binding.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType
import io.didomi.sdk.view.ctv.CenterLayoutManager

internal class LegalTypeFragment : Fragment() {

    private var binding: TvVendorAdditionalInfoBinding? = null
    @Inject
    lateinit var model: DeviceStorageDisclosureModel

    /**
     * A missing bundle or key gives CONSENT, but a stored string that names no constant makes
     * valueOf throw IllegalArgumentException.
     */
    private val legalType: TVDataProcessingLegalType
        get() = arguments?.getString("DATA_PROCESSING_TYPE")
            ?.let { TVDataProcessingLegalType.valueOf(it) } ?: TVDataProcessingLegalType.CONSENT

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If the component is null, model stays
        // uninitialized and the fragment shows an empty list.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return TvVendorAdditionalInfoBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root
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

        // Without this guard, reading an uninitialized model would throw
        // UninitializedPropertyAccessException.
        if (::model.isInitialized) {
            binding?.recyclerView?.apply {
                val items: List<VendorAdditionalInfoItem> = model.getDataProcessingItems(legalType)
                adapter = LegalItemAdapter(items)
                itemAnimator = null
                layoutManager = CenterLayoutManager(this.context, RecyclerView.VERTICAL, false)

                // Add the sticky headers decoration
                addItemDecoration(
                    StickyHeaderDecoration(
                        this,
                        isHeader = { position: Int ->
                            val adapter = this.adapter ?: return@StickyHeaderDecoration false
                            return@StickyHeaderDecoration adapter.getItemViewType(position) == 1
                        })
                )

                setHasFixedSize(true)

                // scroll the list with the D-pad up and down keys
                setOnKeyListener { _, keyCode, event ->
                    val delta = view.resources.getDimensionPixelSize(R.dimen.didomi_tv_preferences_delta_scroll)
                    // Only key release scrolls, so one press moves the list once by delta pixels.
                    // ACTION_DOWN and other keys return false, which leaves them to default focus
                    // handling.
                    if (event.action == KeyEvent.ACTION_UP) {
                        when (keyCode) {
                            KeyEvent.KEYCODE_DPAD_UP -> {
                                smoothScrollBy(0, -delta)
                                return@setOnKeyListener true
                            }

                            KeyEvent.KEYCODE_DPAD_DOWN -> {
                                smoothScrollBy(0, delta)
                                return@setOnKeyListener true
                            }
                        }
                    }
                    false
                }
            }
        }
    }

    companion object {

        fun newInstance(vendorLegalType: TVDataProcessingLegalType): LegalTypeFragment {
            val fragment = LegalTypeFragment()
            val bundle = Bundle()
            // legalType parses this value with valueOf, so it round-trips only while toString
            // returns the constant's name.
            bundle.putString("DATA_PROCESSING_TYPE", vendorLegalType.toString())
            fragment.arguments = bundle
            return fragment
        }
    }
}
