// Stand-ins for io.didomi.sdk.TvVendorDataFragment and AdditionalDataFragment, the consent SDK's
// TV screens with what one vendor does under one legal basis (vendor SDK, not served by any
// registry): the vendor's name, the data processing it bases on it, a switch where the user has a
// choice (added by the subclass) and a button to the full list (LegalTypeFragment).
// TvViewHandler (consent), TvKeyHandler (legitimate interest) and RequiredLegalTypeItem
// (essential purposes) are the tree's subclasses; AdditionalDataFragment shows the additional
// data processing.
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType
import javax.inject.Inject

internal abstract class TvVendorDataFragment : Fragment() {

    @Inject
    lateinit var model: DeviceStorageDisclosureModel

    protected var binding: TvVendorDataBinding? = null

    /** The switch of the screens where the user has a choice, once its stub is inflated. */
    protected var switchBinding: TvSwitchItemBinding? = null

    abstract val legalType: TVDataProcessingLegalType

    /** Adds the screen's own views (its switch). */
    open fun bindViews() {}

    abstract fun updateTitle()

    abstract fun updateSubtitle()

    /** Where the focus starts when the screen shows. */
    open fun requestInitialFocus() {
        binding?.readMoreButton?.requestFocus()
    }

    /** Clears what the screen selected when it closes. */
    open fun clearSelection() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TvVendorDataBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::model.isInitialized) return
        val vendor = model.selectedVendor.value
        binding?.apply {
            titleText.text = vendor?.name
            iabTcfTagText.visibility = if (vendor != null && model.isIabVendorOnly(vendor)) View.VISIBLE else View.GONE
            readMoreButton.setOnClickListener { showDataProcessingList() }
        }
        updateTitle()
        updateSubtitle()
        bindViews()
    }

    override fun onResume() {
        super.onResume()
        requestInitialFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this::model.isInitialized) clearSelection()
        switchBinding = null
        binding = null
    }

    private fun showDataProcessingList() {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right_alpha
            )
            .replace(R.id.container_ctv_preferences_secondary, LegalTypeFragment.newInstance(legalType))
            .addToBackStack("TVVendorAdditionalInfoFragment")
            .commit()
    }
}

internal class AdditionalDataFragment : TvVendorDataFragment() {

    override val legalType: TVDataProcessingLegalType
        get() = TVDataProcessingLegalType.ADDITIONAL

    override fun updateTitle() {
        binding?.purposesText?.text = model.getAdditionalDataTitle()
    }

    override fun updateSubtitle() {
        binding?.subtitleText?.text = model.getAdditionalDataSubtitle().uppercase(model.locale)
    }

    override fun onAttach(context: Context) {
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }
}

/** A row the D-pad can land on. */
internal fun View.setupFocusable() {
    isFocusable = true
    isFocusableInTouchMode = true
}
