package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import json.JsonName

@Keep
internal data class SyncResponse(
    @JsonName("synced") val synced: Boolean? = false,
    @JsonName("user") val user: ResponseUser? = null
)
