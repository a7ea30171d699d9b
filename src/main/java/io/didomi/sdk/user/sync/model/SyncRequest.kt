package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import json.JsonName

@Keep
internal data class SyncRequest(
    @JsonName("source") val source: RequestSource,
    @JsonName("user") val user: RequestUser
)
