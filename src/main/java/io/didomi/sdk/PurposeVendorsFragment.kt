/*
 * Shows a bottom sheet listing the vendors for either a purpose category or a single purpose with
 * an item type. The companion's show puts the purpose and the ItemType ordinal into the arguments.
 * onViewCreated reads either a "category" parcelable or that pair, hands it to the injected model,
 * and then fills the close button, header, count labels and list from the model. The binding
 * exists only between onCreateView and onDestroyView, and the preferences-state registration made
 * at the end of onViewCreated is cancelled in onDestroyView.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory
import javax.inject.Inject
import kotlin.math.max

internal class PurposeVendorsFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var model: PurposeVendorsModel

    @Inject
    lateinit var uiProvider: UiProvider

    @Inject
    lateinit var themeProvider: ButtonStyles

    private val lifecycleHelper = FragmentDismissHelper()

    private var _binding: PurposeVendorsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why onViewCreated goes
     * through _binding?.let instead.
     */
    private val binding get() = _binding!!

    override val sheetConfig: ButtonStyles
        get() = themeProvider

    /**
     * The View parameter exists only so this can be passed as a click-listener reference to the
     * close button.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun dismissSelf(view: View) {
        dismiss()
    }

    override fun onAttach(context: Context) {
        // Injection runs only when a component is returned, and it has to come before any view
        // code, because onViewCreated reads model and themeProvider.
        this.getComponentOrDismiss()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PurposeVendorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the registration made in onViewCreated before the binding is dropped.
        lifecycleHelper.cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and later the class-typed getParcelable is used; older versions fall back to
        // the deprecated untyped overload.
        val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("category", PurposeCategory::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable<PurposeCategory>("category")
        }

        // A category argument takes precedence, and the purpose and info type are read only when
        // it is absent.
        if (category != null) {
            model.selectCategory(category)
        } else {
            val purpose = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ARG_PURPOSE, InternalPurpose::class.java)
            } else {
                @Suppress("DEPRECATION") arguments?.getParcelable<InternalPurpose>(ARG_PURPOSE)
            }

            // Bundle.getInt returns 0 for a missing key, so a missing argument maps to the first
            // ItemType entry. An ordinal of entries.size or more yields null instead.
            val infoType = arguments?.getInt(ARG_INFO_TYPE)?.let { infoTypeIndex ->
                if (infoTypeIndex < ItemType.entries.size) ItemType.entries[infoTypeIndex] else null
            }

            // Returning here skips all view setup and the preferences-state registration, so
            // onDestroyView only cancels a helper that registered nothing.
            if (purpose == null || infoType == null) {
                dismiss()
                return
            }

            model.selectPurpose(purpose, infoType)
        }

        _binding?.let { binding ->
            // Add the close action
            val closeButton = binding.closeButton
            closeButton.applyAccessibility(model.accessibility)
            RippleHelper.apply(closeButton, themeProvider.baseColor)
            closeButton.setOnClickListener(::dismissSelf)

            // Configure the header
            val header = binding.headerPurposeVendorsList
            header.showLogo(model.getLogoProvider(), viewLifecycleOwner, model.logoText)

            val subTitle = binding.subtitle
            subTitle.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            subTitle.text = model.title
            subTitle.contentDescription = model.titleDescription

            val nonIabCount = binding.buttonPurposeVendorsNonIabCount
            nonIabCount.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            nonIabCount.text = model.nonIabCountText
            // The label is hidden whenever the model's text is null or blank.
            nonIabCount.isVisible = nonIabCount.text.isNullOrBlank().not()

            val iabCount = binding.iabCount
            iabCount.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            iabCount.text = model.iabCountText
            if (iabCount.text.isNullOrBlank().not()) {
                // The extra start margin is applied only when both counts are visible. With a
                // single label, the layout's own margin is kept.
                if (nonIabCount.isVisible) {
                    // Space both labels apart when both are shown
                    val layoutParams = iabCount.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.marginStart =
                        iabCount.resources.getDimensionPixelSize(R.dimen.didomi_notice_padding_horizontal)
                    iabCount.layoutParams = layoutParams
                }
                iabCount.isVisible = true
            } else {
                iabCount.isVisible = false
            }

            val list = binding.list
            list.adapter = PurposeVendorsAdapter(model.items, themeProvider)
            list.layoutManager = LinearLayoutManager(
                list.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // On screens wider than the max content width, the list is centred by padding. For
            // example, a 1200px screen with an 800px max and 32px base padding gives max(32, 200)
            // = 200px on each side. Otherwise the padding from the layout is left untouched.
            val screenWidth = list.resources.displayMetrics.widthPixels
            val horizontalPadding = list.resources.getDimensionPixelSize(
                R.dimen.didomi_notice_padding_horizontal
            )
            val maxWidth = list.resources.getDimensionPixelSize(R.dimen.didomi_content_max_width)
            if (screenWidth > maxWidth) {
                val correctedPadding = max(horizontalPadding, (screenWidth - maxWidth) / 2)
                val noticeBottomPadding = list.resources.getDimensionPixelSize(R.dimen.didomi_purpose_list_padding_bottom)
                list.setPadding(correctedPadding, 0, correctedPadding, noticeBottomPadding)
            }
        }

        // Released again in onDestroyView
        lifecycleHelper.registerForPreferencesState(this, uiProvider)
    }

    companion object {
        private const val ARG_PURPOSE = "purpose"
        private const val ARG_INFO_TYPE = "info_type"

        fun show(fragmentManager: FragmentManager, purpose: InternalPurpose, infoType: ItemType) {
            // Checking the tag keeps a second sheet from being stacked. A repeated call while one
            // is present only logs a warning.
            if (fragmentManager.findFragmentByTag("PurposeVendorsFragment") != null) {
                // Could not display fragment, as one is already present
                Log.w("Fragment with tag 'PurposeVendorsFragment' is already present")
                return
            }

            PurposeVendorsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PURPOSE, purpose)
                    // Only the ordinal is stored and later mapped back through ItemType.entries,
                    // so the order of ItemType entries must match between saving and reading the
                    // arguments.
                    putInt(ARG_INFO_TYPE, infoType.ordinal)
                }
                show(fragmentManager, "PurposeVendorsFragment")
            }
        }
    }
}
