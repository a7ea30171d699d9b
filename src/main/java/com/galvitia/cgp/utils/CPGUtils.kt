package com.galvitia.cgp.utils

import android.content.Context
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import net.cytenix.Pathe2.R

object CPGUtils {

    /** Draws [code] as a square QR code, as wide as the dimension [sizeRes], into [imageView]. */
    @JvmStatic
    fun getBitmapImageQRCode(context: Context, sizeRes: Int, code: String?, imageView: ImageView) {
        val size = context.resources.getDimensionPixelSize(sizeRes)
        imageView.setImageBitmap(BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, size, size))
    }

    /**
     * The drawable of the age mark (Kijkwijzer) titled [title] ("AL", "6", "9", "12", "14", "16",
     * "18"), 0 when no mark has that title. The marks exist in one colour set, so [isGrey] gets
     * the same drawable.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getIdGreyDrawableFromContentRatingTitle(title: String?, isGrey: Boolean): Int =
        when (title?.trim()?.uppercase()) {
            "AL" -> R.drawable.kijkwijzer_al
            "6" -> R.drawable.kijkwijzer_6
            "9" -> R.drawable.kijkwijzer_9
            "12" -> R.drawable.kijkwijzer_12
            "14" -> R.drawable.kijkwijzer_14
            "16" -> R.drawable.kijkwijzer_16
            "18" -> R.drawable.kijkwijzer_18
            else -> 0
        }
}
