// Stand-in for io.didomi.sdk.PartnerDetailsFragment (the SDK's component names it
// VendorDetailDialogFragment), the consent SDK's mobile sheet with one vendor's details (vendor
// SDK, not served by any registry): the purposes it asks consent for and those it bases on
// legitimate interest, each group with its toggle, how long it stores data, and links to its
// storage disclosures and privacy policy. It works on the VendorsViewModel of the vendors list
// that opens it: the toggles set the selected vendor's states, which VendorsFragment applies.
package io.didomi.sdk

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.mobile.DidomiToggle
import javax.inject.Inject

internal class PartnerDetailsFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var themeProvider: ButtonStyles

    override val sheetConfig: ButtonStyles
        get() = themeProvider

    private var binding: VendorDetailBinding? = null

    private val model: VendorsViewModel?
        get() = (parentFragment as? VendorsFragment)?.model

    override fun onAttach(context: Context) {
        getComponentOrDismiss()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VendorDetailBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = model
        val vendor = model?.getSelectedVendorLiveData()?.value
        if (model == null || vendor == null) {
            dismiss()
            return
        }
        binding?.apply {
            closeButton.apply {
                applyAccessibility(model.getClosePartnersButton())
                applyTintColor(themeProvider.baseColor)
                setOnClickListener { dismiss() }
            }
            header.showLogo(model.getLogoProvider(), viewLifecycleOwner, model.getTitle())
            title.apply {
                applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
                text = model.buildVendorTitle(vendor)
            }
            bindPurposes(model, vendor)
            storageDurationText.apply {
                applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
                val label = model.getStorageDurationLabel(vendor)
                text = label
                visibility = if (label.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            deviceStorageLink.apply {
                applyTheme(themeProvider.textStyleHelper.linkTextTheme)
                text = model.getDeviceStorageLabel()
                visibility = if (model.hasDeviceStorageDisclosures(vendor)) View.VISIBLE else View.GONE
                setOnClickListener { DeviceStorageFragment.show(childFragmentManager, vendor) }
            }
            privacyLink.apply {
                applyTheme(themeProvider.textStyleHelper.linkTextTheme)
                text = model.getPrivacyPolicyButtonTitle(vendor)
                val url = model.getPrivacyPolicyUrl(vendor)
                visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
                setOnClickListener { openUrl(url) }
            }
        }
    }

    private fun VendorDetailBinding.bindPurposes(model: VendorsViewModel, vendor: InternalVendor) {
        val consentPurposes = model.getPurposeList(vendor)
        val consentViews = listOf(consentTitle, consentToggle, consentList)
        if (consentPurposes.isEmpty()) {
            consentViews.forEach { it.visibility = View.GONE }
        } else {
            consentTitle.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            consentTitle.text = model.getDataProcessingConsentLabel()
            consentList.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            consentList.text = consentPurposes.joinToString("\n") { it.name }
            consentToggle.bindState(model.getSelectedVendorConsentStateLiveData().value, hasMiddleState = true) {
                model.setSelectedVendorConsentState(it)
            }
        }
        val legIntPurposes = model.getLegIntPurposeList(vendor)
        val legIntViews = listOf(legIntTitle, legIntToggle, legIntList)
        if (legIntPurposes.isEmpty()) {
            legIntViews.forEach { it.visibility = View.GONE }
        } else {
            legIntTitle.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            legIntTitle.text = model.getDataProcessingLegIntLabel()
            legIntList.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            legIntList.text = legIntPurposes.joinToString("\n") { it.name }
            legIntToggle.bindState(model.getSelectedVendorLegIntStateLiveData().value, hasMiddleState = false) {
                model.setSelectedVendorLegIntState(it)
            }
        }
    }

    private fun DidomiToggle.bindState(
        current: DidomiToggle.State?,
        hasMiddleState: Boolean,
        onChanged: (DidomiToggle.State) -> Unit
    ) {
        setCallback(null)
        this.hasMiddleState = hasMiddleState
        state = current ?: DidomiToggle.State.UNKNOWN
        setCallback(object : DidomiToggle.StateChangeListener {
            override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) = onChanged(state)
        })
    }

    private fun openUrl(url: String?) {
        url ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.e("No activity can open $url", e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val TAG = "PartnerDetailsFragment"

        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                PartnerDetailsFragment().show(fragmentManager, TAG)
            } else {
                Log.w("Fragment with tag '$TAG' is already present")
            }
        }
    }
}
