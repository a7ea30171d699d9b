// Stand-in for io.didomi.sdk.RemoteFilesHelper, the consent SDK's configuration file fetcher (vendor
// SDK, not served by any registry). A request is answered by a cached copy still fresh, else by the
// file bundled in the app's assets, else by downloading it (kept in the cache for next time). The
// network monitor is only started when a download is needed.
package io.didomi.sdk

import android.content.Context
import dagger.Lazy
import java.io.File

internal class RemoteFilesHelper(
    private val context: Context,
    private val connectivityHelper: Lazy<NetworkConnectivityMonitor>,
    private val httpRequestHelper: HttpRequestHelper
) {
    private val cacheDirectory: File
        get() = File(context.filesDir, "didomi").apply { mkdirs() }

    fun fetch(request: RemoteFileRequest): String? {
        readCache(request)?.let { return it }
        request.localFileName?.let { name -> context.readAssetText(name).ifEmpty { null }?.let { return it } }
        val remoteUrl = request.remoteUrl ?: return null
        if (!connectivityHelper.get().hasActiveNetwork()) {
            Log.w("No network to download $remoteUrl")
            return null
        }
        var downloaded: String? = null
        httpRequestHelper.get(remoteUrl, object : WebViewResponseListener {
            override fun onSuccess(response: String) {
                downloaded = response
            }

            override fun onError(response: String) {
                if (!request.ignoreNetworkErrors) Log.e("Unable to download $remoteUrl: $response")
            }
        }, request.downloadTimeoutInMilliseconds.toInt(), 0)
        downloaded?.let { text -> request.cacheId?.let { File(cacheDirectory, it).writeText(text) } }
        return downloaded
    }

    private fun readCache(request: RemoteFileRequest): String? {
        val cacheId = request.cacheId ?: return null
        val file = File(cacheDirectory, cacheId)
        if (!file.exists()) return null
        val ageSeconds = (System.currentTimeMillis() - file.lastModified()) / 1000
        return if (ageSeconds < request.cacheDurationInSeconds) file.readText() else null
    }
}
