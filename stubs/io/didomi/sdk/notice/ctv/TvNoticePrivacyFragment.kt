// Stand-in for io.didomi.sdk.notice.ctv.TvNoticePrivacyFragment, the consent SDK's TV panel
// beside the notice that shows the privacy policy's address as a QR code (vendor SDK, not served
// by any registry), read through ConsentNoticeViewModel.
package io.didomi.sdk.notice.ctv

import android.content.Context
import io.didomi.sdk.ConsentNoticeViewModel
import io.didomi.sdk.Didomi
import io.didomi.sdk.QrCodeFragment
import io.didomi.sdk.R
import javax.inject.Inject

internal class TvNoticePrivacyFragment : QrCodeFragment() {

    @Inject
    lateinit var model: ConsentNoticeViewModel

    override fun onAttach(context: Context) {
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    override fun isSdkReady(): Boolean = this::model.isInitialized

    override fun setupViews() {
        binding?.titleText?.text = model.getPrivacyPolicyLabel()
    }

    override fun setupContent() {
        binding?.subtitleText?.text = model.externalLinkDescription
    }

    override fun setupListeners() {
        binding?.qrCodeImage?.apply {
            setImageBitmap(model.getLogo(resources.getDimensionPixelSize(R.dimen.didomi_tv_preferences_qr_code_size)))
        }
    }
}
