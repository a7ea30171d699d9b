/*
 * Request body for a user sync, which Gson writes with the source and the user under the keys
 * "source" and "user".
 */
package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class SyncRequest(
    @SerializedName("source") val source: RequestSource,
    @SerializedName("user") val user: RequestUser
)
