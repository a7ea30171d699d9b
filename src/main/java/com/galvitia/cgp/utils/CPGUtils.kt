package com.galvitia.cgp.utils

import android.content.Context
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

object CPGUtils {

    /** Draws [code] as a square QR code, as wide as the dimension [sizeRes], into [imageView]. */
    @JvmStatic
    fun getBitmapImageQRCode(context: Context, sizeRes: Int, code: String?, imageView: ImageView) {
        val size = context.resources.getDimensionPixelSize(sizeRes)
        imageView.setImageBitmap(BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, size, size))
    }
}
