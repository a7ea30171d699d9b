/*
 * Turns a string into a QR code bitmap, with black for set modules and white otherwise. Returns
 * null when the encoder rejects the input.
 */
package io.didomi.sdk

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

object QrCodeGenerator {

    fun createQrCode(data: String, size: Int): Bitmap? {
        // An IllegalArgumentException from the encoder, for example on empty data, yields null
        // instead of a bitmap.
        val bitMatrix = try {
            MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, size, size, null)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val width = bitMatrix.width
        val height = bitMatrix.height
        // Pixels are row-major: (x, y) lands at y * width + x, so with width 200 the pixel (5, 2)
        // is index 405; the dimensions come from the matrix, not from size.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
