package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.galvitia.cgp.databinding.HeaderQrCodeViewBinding
import com.galvitia.cgp.utils.CPGUtils
import net.cytenix.Pathe2.R

/**
 * The QR code of the account's card, large, for the scanner at the cinema (opened by a tap on the
 * small code of the account screen).
 */
class BottomSheetZoomQrCodeFragment :
    BaseBottomSheetDialogFragment<HeaderQrCodeViewBinding>(HeaderQrCodeViewBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val code = requireArguments().getString(PARAM_CODE)
        binding.cardviewSkeletonQrCodeCard.isVisible = false
        binding.cardviewQrCode.isVisible = true
        binding.imageviewQrcode.isVisible = true
        CPGUtils.getBitmapImageQRCode(currentContext, R.dimen.qcode_zoom_width_height, code, binding.imageviewQrcode)
    }

    companion object {
        private const val PARAM_CODE = "PARAM_CODE"

        fun newInstance(code: String?) = BottomSheetZoomQrCodeFragment().apply {
            arguments = Bundle().apply { putString(PARAM_CODE, code) }
        }
    }
}
