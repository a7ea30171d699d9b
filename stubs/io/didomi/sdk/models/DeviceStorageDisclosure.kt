// Stand-in for io.didomi.sdk.models.DeviceStorageDisclosure, one entry of a vendor's device storage
// disclosure file (vendor SDK, not served by any registry).
package io.didomi.sdk.models

import com.google.gson.annotations.SerializedName

internal data class DeviceStorageDisclosure(
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("maxAgeSeconds") val maxAgeSeconds: Long? = null,
    @SerializedName("cookieRefresh") val cookieRefresh: Boolean? = null,
    @SerializedName("domain") val domain: String? = null,
    @SerializedName("purposes") val purposes: List<String>? = null
)
