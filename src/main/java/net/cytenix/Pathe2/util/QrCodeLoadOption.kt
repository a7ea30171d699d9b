package net.cytenix.Pathe2.util

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * How a ticket's QR code is loaded: never from a cache, as it changes, and scaled sharp.
 */
class QrCodeLoadOption : RequestOptions() {
    init {
        diskCacheStrategy(DiskCacheStrategy.NONE)
        skipMemoryCache(true)
        transform(QrCodeTransformation())
    }
}
