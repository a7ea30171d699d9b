/*
 * Shows a TV QR-code screen whose title, subtitle and QR image all come from an injected
 * DeviceStorageDisclosureModel. isSdkReady returns true only after onAttach has injected the
 * model.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.content.Context

internal class TvVendorIabFragment : QrCodeFragment() {

    @Inject
    lateinit var model: DeviceStorageDisclosureModel

    override fun onAttach(context: Context) {
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    override fun isSdkReady(): Boolean {
        return ::model.isInitialized
    }

    override fun setupViews() {
        binding?.titleText?.text = model.titleText
    }

    override fun setupListeners() {
        binding?.qrCodeImage?.run {
            with(resources) {
                val qrCodeSize = getDimensionPixelSize(R.dimen.didomi_tv_preferences_qr_code_size)
                // The bitmap is built at the pixel size of the didomi_tv_preferences_qr_code_size
                // dimension.
                val bitmap = model.buildQrCode(qrCodeSize)
                setImageBitmap(bitmap)
            }
        }
    }

    override fun setupContent() {
        binding?.subtitleText?.text = model.subtitleText
    }


}
