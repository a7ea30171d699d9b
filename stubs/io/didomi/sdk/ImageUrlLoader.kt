// Stand-in for io.didomi.sdk.ImageUrlLoader, the consent SDK's image download (vendor SDK, not served by
// any registry): the image at a URL, decoded, or the error that stopped it.
package io.didomi.sdk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ImageUrlLoader(private val coroutineDispatcher: CoroutineDispatcher) {
    data class Request(val url: String)

    suspend fun load(request: Request): EvaluationResult<Bitmap> = withContext(coroutineDispatcher) {
        try {
            val bitmap = URL(request.url).openStream().use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) EvaluationResult.success(bitmap) else EvaluationResult.failure("Not an image: ${request.url}")
        } catch (e: java.io.IOException) {
            EvaluationResult.failure(e)
        }
    }
}
