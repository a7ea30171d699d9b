// Stand-in for io.didomi.sdk.DeviceStorageFragment, the consent SDK's mobile sheet with what one
// vendor stores on the device (vendor SDK, not served by any registry): the list of its storage
// disclosures (VendorListAdapter); a tapped one is shown below the list by
// DeviceStorageDisclosureFragment, with buttons to the previous and next one. The disclosures are
// held by DisclosuresModel.
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.didomi.sdk.models.InternalVendor
import javax.inject.Inject

internal class DeviceStorageFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var disclosuresModel: DisclosuresModel

    @Inject
    lateinit var themeProvider: ButtonStyles

    @Inject
    lateinit var logoProvider: LogoProvider

    override val sheetConfig: ButtonStyles
        get() = themeProvider

    private var binding: DeviceStorageDisclosuresBinding? = null

    override fun onAttach(context: Context) {
        getComponentOrDismiss()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DeviceStorageDisclosuresBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vendor = selectedVendor
        val disclosures = vendor?.deviceStorageDisclosures
        if (vendor == null || disclosures == null) {
            dismiss()
            return
        }
        disclosuresModel.setVendorDisclosures(vendor.name, disclosures)
        val items = disclosuresModel.disclosures.orEmpty().mapIndexed { index, disclosure ->
            DeviceStorageDisclosureItem(
                index.toLong(),
                disclosuresModel.getName(disclosure).orEmpty(),
                listOfNotNull(disclosuresModel.getType(disclosure), disclosuresModel.getExpiration(disclosure)).joinToString(" - ")
            )
        }
        binding?.apply {
            closeButton.apply {
                applyTintColor(themeProvider.baseColor)
                setOnClickListener { dismiss() }
            }
            header.showLogo(logoProvider, viewLifecycleOwner, disclosuresModel.getTitle())
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = VendorListAdapter(object : VendorListAdapter.ItemClickListener {
                override fun onItemClick(index: Int) {
                    disclosuresModel.removeItem(index)
                    showSelected()
                }
            }, items, themeProvider)
            previousButton.applyAccessibility(disclosuresModel.previousAccessibility)
            previousButton.setOnClickListener {
                disclosuresModel.moveToPrevious()
                showSelected()
            }
            nextButton.applyAccessibility(disclosuresModel.nextAccessibility)
            nextButton.setOnClickListener {
                disclosuresModel.moveToNext()
                showSelected()
            }
            previousButton.visibility = View.GONE
            nextButton.visibility = View.GONE
            divider.applyDividerStyle(themeProvider)
        }
    }

    /** Shows the disclosure the model points at below the list. */
    private fun showSelected() {
        val binding = binding ?: return
        val count = disclosuresModel.disclosures?.size ?: 0
        binding.previousButton.visibility = if (disclosuresModel.currentIndex > 0) View.VISIBLE else View.INVISIBLE
        binding.nextButton.visibility = if (disclosuresModel.currentIndex < count - 1) View.VISIBLE else View.INVISIBLE
        childFragmentManager.beginTransaction()
            .replace(binding.selectedContainer.id, DeviceStorageDisclosureFragment.newInstance())
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logoProvider.removeObservers(viewLifecycleOwner)
        binding = null
    }

    companion object {
        private const val TAG = "DeviceStorageFragment"

        /** The vendor shown: kept here, the sheet being shown right after. */
        private var selectedVendor: InternalVendor? = null

        fun show(fragmentManager: FragmentManager, vendor: InternalVendor) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                selectedVendor = vendor
                DeviceStorageFragment().show(fragmentManager, TAG)
            } else {
                Log.w("Fragment with tag '$TAG' is already present")
            }
        }
    }
}
