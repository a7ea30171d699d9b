// Stand-in for io.didomi.sdk.DataProcessingDialog, the consent SDK's sheet with the details of
// one data processing (vendor SDK, not served by any registry): its name, description and legal
// description, read through NoticeViewModel.
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

internal class DataProcessingDialog : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var model: NoticeViewModel

    @Inject
    lateinit var themeProvider: ButtonStyles

    @Inject
    lateinit var uiProvider: UiProvider

    override val sheetConfig: ButtonStyles
        get() = themeProvider

    private var binding: DataProcessingDetailBinding? = null

    private val dismissHelper = FragmentDismissHelper()

    override fun onAttach(context: Context) {
        getComponentOrDismiss()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataProcessingDetailBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataProcessing = selected ?: run {
            dismiss()
            return
        }
        model.selectedItem = dataProcessing
        binding?.apply {
            buttonDataProcessingDetailClose.apply {
                applyAccessibility(model.getCloseButtonAccessibility())
                applyTintColor(themeProvider.baseColor)
                setOnClickListener { dismiss() }
            }
            headerDataProcessingDetail.showLogo(model.logoProvider, viewLifecycleOwner, model.getConsentText())
            textDataProcessingDetailTitle.apply {
                applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
                text = model.getName()
            }
            textDataProcessingDetailDescription.apply {
                applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
                text = model.getDescription()
            }
            textDataProcessingDetailDescriptionLegal.apply {
                applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
                val legal = model.getDescriptionLegal()
                text = legal
                visibility = if (legal.isBlank()) View.GONE else View.VISIBLE
            }
            viewDataProcessingDetailBottomDivider.applyDividerStyle(themeProvider)
        }
        dismissHelper.registerForPreferencesState(this, uiProvider)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissHelper.cancel()
        model.logoProvider.removeObservers(viewLifecycleOwner)
        binding = null
    }

    companion object {
        private const val TAG = "DataProcessingDialog"

        /** The data processing shown: kept here, the fragment being shown right after. */
        private var selected: DataProcessing? = null

        fun show(fragmentManager: FragmentManager, dataProcessing: DataProcessing) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                selected = dataProcessing
                DataProcessingDialog().show(fragmentManager, TAG)
            } else {
                Log.w("Fragment with tag '$TAG' is already present")
            }
        }
    }
}
