/*
 * Fills a QR-code screen from an injected DeviceStorageDisclosureModel: a bitmap sized by a
 * dimension resource, plus a title and subtitle. Injection runs in onAttach before the superclass
 * call; if the component is null, model stays unset and isSdkReady returns false.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.content.Context

internal class TvVendorLegIntClaimFragment : QrCodeFragment() {

    companion object {
    }

    override fun onAttach(context: Context) {
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var model: DeviceStorageDisclosureModel

    override fun isSdkReady(): Boolean {
        return ::model.isInitialized
    }

    override fun setupListeners() {
        // Set up QR
        binding?.qrCodeImage?.apply {
            setImageBitmap(
                model.getQrCodeBitmap(
                    resources.getDimensionPixelSize(R.dimen.didomi_tv_preferences_qr_code_size)
                )
            )
        }
    }

    override fun setupContent() {
        binding?.subtitleText?.setText(model.qrCodeSubtitle)
    }

    override fun setupViews() {
        binding?.titleText?.setText(model.qrCodeTitle)
    }
}
