package io.didomi.sdk.consent

import androidx.annotation.Keep
import serialization.JsonName

/**
 * Kept from shrinking because instances are built reflectively from the script's JSON output.
 */
@Keep
data class GppValue(
    @JsonName("type")
    val type: String,
    @JsonName("value")
    val value: String
)
