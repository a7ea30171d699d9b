/*
 * TV QR code screen that takes its title, subtitle and QR image from an injected
 * DeviceStorageDisclosureModel. onAttach injects the model before calling super.onAttach.
 * isSdkReady reports whether that injection happened, which is false when no component is
 * available.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.content.Context

internal class TvQrCodeFragment : QrCodeFragment() {

    companion object

    @Inject
    lateinit var model: DeviceStorageDisclosureModel

    override fun isSdkReady(): Boolean = this::model.isInitialized

    override fun setupContent() {
        binding?.subtitleText?.text = model.contentRiver
    }

    override fun setupViews() {
        binding?.titleText?.text = model.getTitle()
    }

    override fun setupListeners() {
        binding?.qrCodeImage?.apply {
            // The QR bitmap is requested at the TV preferences QR code size in pixels.
            val qrCodeSize = resources.getDimensionPixelSize(R.dimen.didomi_tv_preferences_qr_code_size)
            val bitmap = model.getBitmap(qrCodeSize)
            setImageBitmap(bitmap)
        }
    }

    override fun onAttach(context: Context) {
        Didomi.getInstance().getComponent()?.inject(this)
        super.onAttach(context)
    }
}
