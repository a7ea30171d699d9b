// Stand-in for io.didomi.sdk.RemoteFileRequest, the consent SDK's description of a file to fetch
// (vendor SDK, not served by any registry): where it lives remotely, how long a cached copy stays
// fresh, and the file bundled in the app's assets to fall back on.
package io.didomi.sdk

internal data class RemoteFileRequest(
    val remoteUrl: String?,
    val required: Boolean,
    val cacheId: String?,
    val cacheDurationInSeconds: Int,
    val localFileName: String?,
    val downloadTimeoutInMilliseconds: Long = 30000L,
    val ignoreNetworkErrors: Boolean = false
)
