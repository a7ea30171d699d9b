/*
 * Glide passes the target size to transform. Equals, hashCode and the disk-cache key all rest on
 * the one fixed ID, so Glide treats every instance as the same transformation when it compares or
 * caches requests.
 */
package net.cytenix.Pathe2.util

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Scales a QR code to its view without smoothing, so its modules stay sharp and it scans.
 */
class QrCodeTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            return toTransform
        }
        // Passing false turns filtering off, so a 25-pixel code drawn at 250 pixels becomes solid
        // 10×10 blocks with no blurred edges.
        return Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, false)
    }

    override fun equals(other: Any?): Boolean = other is QrCodeTransformation

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    private companion object {
        const val ID = "net.cytenix.Pathe2.util.QrCodeTransformation"
    }
}
