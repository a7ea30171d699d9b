/*
 * Sync reply read by Gson. Both fields are nullable, so callers must cope with a missing synced
 * flag or user.
 */
package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class SyncResponse(
    @SerializedName("synced") val synced: Boolean? = false,
    @SerializedName("user") val user: ResponseUser? = null
)
