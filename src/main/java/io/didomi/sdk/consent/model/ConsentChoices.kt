package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import serialization.JsonName

@Keep
internal data class ConsentChoices(
    @JsonName("enabled")
    val enabled: Collection<String>?,
    @JsonName("disabled")
    val disabled: Collection<String>?
)
