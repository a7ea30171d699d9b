/*
 * Bottom sheet listing the storage entries disclosed by the SDK. Its title, description, logo and
 * file list come from an injected StorageDisclosureModel, styled with an injected ButtonStyles. A
 * FragmentDismissHelper is registered with the UiProvider once the views are built and cancelled
 * when the view is destroyed. The companion's show opens the sheet only when none with the same
 * tag is already attached.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

/**
 * Serves as both the tag the sheet is shown under and the key used to check for an existing sheet.
 */
private const val FRAGMENT_TAG_SDK_STORAGE_DISCLOSURE = "SdkStorageDisclosureFragment"

internal class SdkStorageDisclosureFragment : BaseBottomSheetDialogFragment() {

    private var binding: SdkStorageDisclosureBinding? = null

    private val lifecycleHelper = FragmentDismissHelper()

    @Inject
    lateinit var model: StorageDisclosureModel
    @Inject
    lateinit var themeProvider: ButtonStyles
    @Inject
    lateinit var uiProvider: UiProvider

    /**
     * The base sheet's styling comes from the injected themeProvider, so it depends on injection
     * in onAttach.
     */
    override val sheetConfig: ButtonStyles
        get() = themeProvider

    override fun onAttach(context: Context) {
        setComponent()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SdkStorageDisclosureBinding.inflate(inflater, container, false)
        return binding?.root as View
    }

    /**
     * Cancels the dismiss helper and drops the logo observers tied to this view's lifecycle before
     * releasing the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleHelper.cancel()
        model.getLogoProvider().removeObservers(viewLifecycleOwner)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.apply {
                applyAccessibility(model.accessibility)
                closeButton.applyTintColor(themeProvider.baseColor)
                setOnClickListener { onCloseClicked() }
            }
            header.apply {
                showLogo(logoProvider = model.getLogoProvider(), lifecycleOwner = viewLifecycleOwner, title = model.getTitle())
                adjustTitlePadding()
            }
            title.apply {
                applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
                text = model.getTitle()
            }
            description.apply {
                applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
                text = model.getDescription()
            }
            // Each file entry, with its index, becomes one row view appended to the list in order;
            // ListHelper.prepare runs only after every row has been added.
            model.files.forEachIndexed { index, (name, info) ->
                list.addView(SdkStorageDisclosureView(list.context).apply { bind(index, name, info) })
            }
            ListHelper.prepare(list)
        }
        // Registered after the views are set up, tying this sheet's dismissal to the preferences
        // state kept by uiProvider.
        lifecycleHelper.registerForPreferencesState(this, uiProvider)
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun setComponent() {
        Didomi.getInstance().component?.inject(this)
    }

    companion object {
        /**
         * Showing is skipped with a warning when a fragment with the same tag is already attached,
         * so repeated calls leave one sheet.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG_SDK_STORAGE_DISCLOSURE) == null) {
                SdkStorageDisclosureFragment().show(fragmentManager, FRAGMENT_TAG_SDK_STORAGE_DISCLOSURE)
            } else {
                Log.w("Fragment with tag '$FRAGMENT_TAG_SDK_STORAGE_DISCLOSURE' is already present")
            }
        }
    }
}
