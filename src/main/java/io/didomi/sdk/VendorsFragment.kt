/*
 * Bottom sheet that lists vendors and lets the user set each vendor's consent and
 * legitimate-interest state, one by one or in bulk. VendorsViewModel holds all state. The fragment
 * builds a VendorAdapter from model.getVendorListItems(), and the adapter reports taps and toggles
 * through vendorsListener, which writes to the model and pushes rebuilt vendor and bulk items back
 * into the adapter. Tapping a vendor selects it and opens the partner details screen; toggles
 * changed there arrive through the selected-vendor LiveData observers and are mirrored into the
 * list. Dependencies are injected in onAttach, so the model and theme must not be used earlier.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.mobile.DidomiToggle
import javax.inject.Inject

internal class VendorsFragment : BaseBottomSheetDialogFragment() {

    /**
     * Both bindings are set only between onCreateView and onDestroyView. Later uses go through ?.
     * so callbacks that arrive after the view is gone do nothing.
     */
    private var binding: VendorsBinding? = null

    private var footerBinding: VendorsFooterBinding? = null

    @Inject
    lateinit var model: VendorsViewModel

    @Inject
    lateinit var themeProvider: ButtonStyles

    @Inject
    lateinit var uiProvider: UiProvider

    override val sheetConfig: ButtonStyles
        get() = themeProvider

    private val dismissHelper = FragmentDismissHelper()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any lifecycle
        // code reads them. When no component is returned, nothing is injected.
        this.getComponentOrDismiss()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentBinding = VendorsBinding.inflate(inflater, container, false)
        binding = contentBinding
        // The footer is bound to the view already included in the content layout, not inflated
        // separately.
        footerBinding = VendorsFooterBinding.bind(contentBinding.vendorsFooter.root)
        return contentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissHelper.cancel()
        model.getSelectedVendorConsentStateLiveData().removeObservers(viewLifecycleOwner)
        model.getSelectedVendorLegIntStateLiveData().removeObservers(viewLifecycleOwner)
        model.getLogoProvider().removeObservers(viewLifecycleOwner)
        // Clearing the adapter and layout manager lets the RecyclerView drop the adapter, which
        // holds vendorsListener and through it this fragment.
        binding?.recyclerVendors?.apply {
            adapter = null
            layoutManager = null
        }
        binding = null
        footerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, so it fires again when the view is recreated.
        model.sendVendorsViewedEvent()

        binding?.apply {
            vendorsHeader.apply {
                showLogo(model.getLogoProvider(), viewLifecycleOwner, model.getTitle())
            }

            buttonVendorsClose.apply {
                applyAccessibility(model.getClosePurposesButton())
                applyTintColor(themeProvider.baseColor)
                setOnClickListener { onCloseClicked(it) }
            }

            recyclerVendors.apply {
                val list = model.getVendorListItems().toMutableList()
                // The adapter gets a mutable copy of the list; bulk toggles later replace its
                // contents with a fresh list from the model.
                adapter = VendorAdapter(list, themeProvider, vendorsListener)
                itemAnimator = null
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                // Center the content when the screen is wider than the maximum content width
                val maxContentWidth = resources.getDimensionPixelSize(R.dimen.didomi_content_max_width)
                val width = resources.displayMetrics.widthPixels
                // Example: a 1200 px screen with a 600 px maximum gets 300 px of padding on each
                // side. When the screen is not wider, the existing padding is left as it is.
                if (width > maxContentWidth) {
                    val padding = (width - maxContentWidth) / 2
                    setPadding(padding, 0, padding, 0)
                }

                val hasBulkItem = model.hasBulkVendors()
                addItemDecoration(VendorsStickyHeaderDecoration(this, hasBulkItem, themeProvider))

                // Only vendor rows and letter headers count toward the collection size, so the
                // bulk row is not included.
                val vendorItems = list.filter { it is VendorItem.VendorItemVendor || it is VendorItem.LetterHeaderItem }
                setCollectionInfo(vendorItems.size)
                attachHeaderAccessibility(vendorsHeader)

                // Tells the RecyclerView that its own size does not depend on adapter contents, so
                // item changes do not force a relayout of the list itself.
                setHasFixedSize(true)
            }

            viewVendorsBottomDivider.apply {
                applyDividerStyle(themeProvider)
            }
        }

        footerBinding?.apply {
            textFooterDescription.apply {
                setTextColor(themeProvider.baseColor)
                text = model.getPurposesDescription()
                val description = model.getPurposesDescription()
                // The footer description is hidden when null or blank.
                visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            buttonFooterSave.apply {
                applyAccessibility(model.getSaveAndBackButton())
                applyTheme(themeProvider.textStyleHelper.primaryTextTheme)
                text = model.getSaveLabel()
                setOnClickListener(dismissClickListener)
            }
            imageFooterLogo.apply {
                // The logo is tinted and shown only when consent cannot be revoked.
                visibility = if (model.canRevokeConsent()) {
                    View.GONE
                } else {
                    applyTintColor(themeProvider.logoColor)
                    View.VISIBLE
                }
            }
        }

        // Null states and changes made while model.isUpdatingToggles() is set are ignored. Vendors
        // without consent purposes are skipped.
        model.getSelectedVendorConsentStateLiveData().observe(viewLifecycleOwner) { consentStatus ->
            if (consentStatus == null || model.isUpdatingToggles()) return@observe
            // Updates apply to the currently selected vendor; if none is selected, the change is
            // dropped.
            model.getSelectedVendorLiveData().value?.let { vendor ->
                if (!model.hasPurposes(vendor)) return@observe
                updateConsent(vendor, consentStatus)
            }
        }

        model.getSelectedVendorLegIntStateLiveData().observe(viewLifecycleOwner) { legIntStatus ->
            if (legIntStatus == null || model.isUpdatingToggles()) return@observe
            model.getSelectedVendorLiveData().value?.let { vendor ->
                if (!model.hasLegIntPurposes(vendor)) return@observe
                updateLegIntConsent(vendor, legIntStatus)
            }
        }

        dismissHelper.registerForPreferencesState(
            this,
            uiProvider
        )
    }

    /**
     * Writes to the model first, then rebuilds both the vendor row and the bulk item from it, so
     * the bulk toggle reflects the new mix of states.
     */
    private fun updateLegIntConsent(vendor: InternalVendor, legIntStatus: DidomiToggle.State) {
        model.setVendorLegIntState(vendor, legIntStatus)
        (binding?.recyclerVendors?.adapter as? VendorAdapter)?.updateVendor(
            vendor = model.buildVendorItem(vendor),
            bulk = model.buildBulkItem()
        )
    }

    /**
     * Same order as updateLegIntConsent, applied to consent instead of legitimate interest.
     */
    private fun updateConsent(vendor: InternalVendor, consentStatus: DidomiToggle.State) {
        model.setVendorConsentStatus(vendor, consentStatus)
        (binding?.recyclerVendors?.adapter as? VendorAdapter)?.updateVendor(
            vendor = model.buildVendorItem(vendor),
            bulk = model.buildBulkItem()
        )
    }

    private val dismissClickListener = View.OnClickListener {
        onSaveClicked(it)
    }

    /**
     * Records the save-choices event before closing the sheet.
     */
    private fun onSaveClicked(it: View) {
        model.trackEvent(PreferencesClickVendorSaveChoicesEvent())
        dismiss()
    }

    /**
     * Closing only dismisses and sends no event, unlike saving.
     */
    private fun onCloseClicked(it: View) {
        dismiss()
    }

    /**
     * Receives row events from VendorAdapter and turns them into model updates and adapter
     * refreshes.
     */
    private val vendorsListener = object : VendorAdapter.VendorCallback {
        override fun onHeaderClicked() {
            UserInfoFragment.show(childFragmentManager)
        }

        override fun onBulkToggled(state: DidomiToggle.State?) {
            // A null state makes the bulk toggle pick the next state from the model. If all
            // vendors are consented, it becomes DISABLED. Otherwise, if all legitimate interests
            // are accepted, it becomes UNKNOWN. Otherwise it becomes ENABLED. A non-null state is
            // used as given.
            val newState = state ?: if (model.areAllVendorsConsented()) {
                DidomiToggle.State.DISABLED
            } else if (model.areAllVendorsLegIntAccepted()) {
                DidomiToggle.State.UNKNOWN
            } else {
                DidomiToggle.State.ENABLED
            }

            // Update all vendors at once
            model.applyBulkStatus(newState)
            // Every row may change, so the adapter's whole list is replaced instead of updating
            // rows one by one.
            model.setAllVendorsConsent(newState)
            (binding?.recyclerVendors?.adapter as? VendorAdapter)?.replaceItems(model.getVendorListItems())
        }

        override fun getVendorState(vendor: InternalVendor): VendorItem.VendorItemVendor.Info {
            return model.buildVendorItemInfo(vendor)
        }

        // A single toggle writes consent, sends a changed event, then refreshes that row and the
        // bulk item.
        override fun onVendorToggled(vendor: InternalVendor, state: DidomiToggle.State) {
            model.setVendorConsent(vendor, state)
            model.sendVendorsChangedEvent()
            (binding?.recyclerVendors?.adapter as? VendorAdapter)?.updateVendor(
                vendor = model.buildVendorItem(vendor),
                bulk = model.buildBulkItem()
            )
        }

        // Selection and toggle state are set before the details screen opens, so it and the
        // selected-vendor observers work on this vendor.
        override fun onVendorClicked(vendor: InternalVendor) {
            model.updateVendorSelection(vendor)
            model.updateVendorToggles(vendor)
            PartnerDetailsFragment.show(childFragmentManager)
        }
    }

    companion object {
        private const val VENDORS_FRAGMENT_TAG = "VendorsFragment"

        /**
         * Guards by tag against stacking sheets; when one is already present, it only logs a
         * warning.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(VENDORS_FRAGMENT_TAG) == null) {
                VendorsFragment().show(fragmentManager, VENDORS_FRAGMENT_TAG)
            } else {
                Log.w(
                    "Fragment with tag '$VENDORS_FRAGMENT_TAG' is already present"
                )
            }
        }
    }
}
