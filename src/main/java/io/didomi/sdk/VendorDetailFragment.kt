/*
 * Shows a vendor's details on the TV preferences screen as a RecyclerView list, and opens a
 * secondary fragment for each list action. onAttach injects dependencies. onViewCreated then
 * installs the adapter, key handling and sticky headers. It either adds the device storage
 * disclosure rows at once or loads them and waits for a LiveData result. focusContent scrolls once
 * to the first header row when scrollPending is true, and otherwise adds the model's items after a
 * delay.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.ctv.CenterLayoutManager
import javax.inject.Inject

internal class VendorDetailFragment() : Fragment(), ScrollableContent {
    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?. so calls outside
     * that window do nothing.
     */
    private var binding: TvVendorDetailBinding? = null
    /**
     * Null means not yet decided. onCreate sets it once, and focusContent clears it after the
     * single scroll.
     */
    private var scrollPending: Boolean? = null
    /**
     * Inner class, so its callbacks reach model, disclosuresModel and the show methods of this
     * fragment.
     */
    private val listener = VendorDetailListener()

    private inner class VendorDetailListener() : TvVendorDetailAdapter.ItemActionListener {

        override fun onPrimaryAction() {
            showAdditionalDataFragment()
        }

        override fun onSecondaryAction() {
            showConsentDataFragment()
        }

        override fun onHeaderAction() {
            showLegIntClaimFragment()
        }

        override fun onLinkClicked() {
            showEssentialDataFragment()
        }

        override fun onScrollEnd() {
            showPrivacyFragment()
        }

        override fun onVendorClicked(
            id: String) {
            // Uses the same animations and container as showFragment, but the fragment gets no tag
            // while the back stack entry is named.
            val fragment = DataCategoryFragment.newInstance(id)
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right_alpha)
            transaction.replace(R.id.container_ctv_preferences_secondary, fragment, null)
            transaction.addToBackStack("TVVendorDataCategoryFragment")
            transaction.commit()
        }

        override fun onRetry() {
            showIabFragment()
        }

        override fun onItemFocused(position: Int) {
            // The selection is recorded first; the scroll is posted to the UI thread, and nothing
            // is posted when the fragment has no activity.
            model.selectItem(position)
            activity?.runOnUiThread {
                binding?.list?.smoothScrollToPosition(position)
            }
        }

        override fun onItemRemoved(index: Int) {
            // The index is removed from disclosuresModel before the disclosure detail fragment
            // opens.
            disclosuresModel.removeItem(index)
            showDisclosuresFragment()
        }

        override fun onBack() {
            showLegIntDataFragment()
        }
    }

    lateinit var disclosuresModel: DisclosuresModel
        @Inject set

    lateinit var model: DeviceStorageDisclosureModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. When component is null, nothing is injected.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check keeps the first decision. It is true only when context exists and
        // isTouchExplorationEnabled returns true.
        if (scrollPending == null) {
            scrollPending = context?.let { it.isTouchExplorationEnabled() } == true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        TvVendorDetailBinding.inflate(inflater, parent, false).let {
            binding = it
            it.root
        }

    override fun onDestroyView() {
        super.onDestroyView()

        // model is lateinit and may be unset, so observers are removed only when it was
        // initialized.
        if (this::model.isInitialized) {
            model.deviceStorageLoadedLiveData.removeObservers(viewLifecycleOwner)
        }
        // Release the adapter and the layout manager
        binding?.list?.apply {
            adapter = null
            layoutManager = null
        }
        // Cleared last, because the list can only be reached through binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without model, no adapter, key handling or disclosure loading is set up.
        if (!this::model.isInitialized) {
            return
        }

        binding?.root?.apply {
            // Returning true consumes the key. DPAD_UP with the focused row at adapter position 0
            // or 1 smooth-scrolls to that row, for example position 1 keeps row 1 in view. Any
            // other key or position returns false.
            onKeyInterceptListener = { event ->
                var handled = false

                binding?.list?.let {
                    val focusedChild = it.focusedChild
                    if (it.adapter != null && focusedChild != null) {
                        val position = it.getChildAdapterPosition(focusedChild)

                        if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP && position <= 1) {
                            it.smoothScrollToPosition(position)
                            handled = true
                        }
                    }
                }

                handled
            }
        }

        binding?.list?.apply {
            adapter = TvVendorDetailAdapter(listener, model.detailItems)
            itemAnimator = null

            layoutManager = CenterLayoutManager(context, RecyclerView.VERTICAL, false)

            // Rows of view type 2 act as sticky headers. focusContent scrolls to the same type.
            addItemDecoration(StickyHeaderDecoration(this) {
                (this.adapter as TvVendorDetailAdapter).getItemViewType(it) == 2
            })

            setupAccessibilityDelegate()

            setHasFixedSize(true)
        }

        // When disclosures are already loaded, rows are added now; otherwise the observer adds
        // them once the load reports its result.
        if (model.isDeviceStorageLoaded()) {
            handleDeviceStorageDisclosures(true)
        } else {
            model.deviceStorageLoadedLiveData.observe(viewLifecycleOwner, ::handleDeviceStorageDisclosures)

            // Search device storage disclosures for this vendor
            val vendor = model.getSelectedVendorLiveData().value as InternalVendor
            model.loadVendorDeviceStorageDisclosures(vendor)
        }
    }

    override fun focusContent() {
        binding?.list?.let {
            when {
                // The flag is cleared before scrolling, so every later call takes the delayed
                // addItems branch.
                scrollPending == true -> {
                    scrollPending = false
                    it.scrollToFirstMatchingPosition { position ->
                        (it.adapter as? TvVendorDetailAdapter)?.getItemViewType(position) == 2
                    }
                }
                else -> it.postDelayed({
                    (it.adapter as? TvVendorDetailAdapter)?.addItems(model.items)
                }, 100L)
            }
        }
    }

    private fun handleDeviceStorageDisclosures(isSuccess: Boolean?) {
        // Only a true result adds rows; false, null, no selected vendor or null disclosures leave
        // the list unchanged.
        if (isSuccess == true) {
            model.getSelectedVendorLiveData().value?.let { vendor ->
                val disclosures = vendor.deviceStorageDisclosures
                if (disclosures != null) {
                    // setVendorDisclosures runs before buildItems, and the built rows are appended
                    // through the adapter's addItems.
                    disclosuresModel.setVendorDisclosures(vendor.name, disclosures)
                    binding?.list?.let {
                        (it.adapter as? TvVendorDetailAdapter)?.addItems(disclosuresModel.buildItems(model.getDeviceStorageLabel(),
                            VendorHelper.usesStorage(vendor)))
                    }
                }
            }
        }
    }

    /**
     * Each screen replaces the secondary container and is added to the back stack under its tag,
     * so popping the stack restores the previous content.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.didomi_enter_from_right,
            R.anim.didomi_fade_out,
            R.anim.didomi_fade_in,
            R.anim.didomi_exit_to_right_alpha)
        transaction.replace(R.id.container_ctv_preferences_secondary, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    private fun showAdditionalDataFragment() =
        showFragment(AdditionalDataFragment(), "TVVendorAdditionalDataFragment")

    private fun showConsentDataFragment() =
        showFragment(TvViewHandler(), "TVVendorConsentDataFragment")

    private fun showDisclosuresFragment() =
        showFragment(DeviceStorageDisclosureDetailFragment(), "io.didomi.dialog.VENDOR_DISCLOSURES_DETAIL")

    private fun showIabFragment() =
        showFragment(TvVendorIabFragment(), "TVVendorIabFragment")

    private fun showLegIntClaimFragment() =
        showFragment(TvVendorLegIntClaimFragment(), "TVVendorLegIntClaimFragment")

    private fun showLegIntDataFragment() =
        showFragment(TvKeyHandler(), "TVVendorLegIntDataFragment")

    private fun showEssentialDataFragment() =
        showFragment(RequiredLegalTypeItem(), "TVVendorEssentialDataFragment")

    /**
     * Opened from onScrollEnd.
     */
    private fun showPrivacyFragment() =
        showFragment(TvQrCodeFragment(), "TVVendorPrivacyFragment")

    companion object
}
