// Stand-in for io.didomi.sdk.userinfo.mobile.UserInfoFragment, the consent SDK's sheet with what it
// keeps about the user (vendor SDK, not served by any registry): the consent token, the user id
// and the SDK version, which the user can copy, read through UserInformationViewModel.
package io.didomi.sdk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

internal class UserInfoFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var model: UserInformationViewModel

    @Inject
    lateinit var themeProvider: ButtonStyles

    override val sheetConfig: ButtonStyles
        get() = themeProvider

    private var binding: DidomiFragmentUserInfoBinding? = null

    override fun onAttach(context: Context) {
        getComponentOrDismiss()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DidomiFragmentUserInfoBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.apply {
                applyAccessibility(model.getCloseAccessibility())
                applyTintColor(themeProvider.baseColor)
                setOnClickListener { dismiss() }
            }
            header.showLogo(model.logoProvider, viewLifecycleOwner, model.getUserInformationTitle())
            titleText.apply {
                applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
                text = model.getUserInformationTitle()
            }
            contentLayout.removeAllViews()
            model.getInformationLines().forEach { line ->
                contentLayout.addView(TextView(contentLayout.context).apply {
                    applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
                    text = line.text
                    line.accessibilityText?.let { contentDescription = it }
                })
            }
            contentFrame.applyAccessibility(model.getDescriptionAccessibility())
            copiedText.text = model.getCopiedMessage()
            copiedText.visibility = View.GONE
            copiedImageButton.applyTintColor(themeProvider.baseColor)
            val copy = View.OnClickListener { copyInformation() }
            copiedImageButton.setOnClickListener(copy)
            contentFrame.setOnClickListener(copy)
        }
    }

    private fun copyInformation() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(model.getUserInformationTitle(), model.getCopyText()))
        binding?.copiedText?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        model.logoProvider.removeObservers(viewLifecycleOwner)
        binding = null
    }

    companion object {
        private const val TAG = "UserInfoFragment"

        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                UserInfoFragment().show(fragmentManager, TAG)
            } else {
                Log.w("Fragment with tag '$TAG' is already present")
            }
        }
    }
}
