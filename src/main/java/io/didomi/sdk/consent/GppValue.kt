/*
 * Pairs a GPP type string with its value, parsed from encoder JSON.
 */
package io.didomi.sdk.consent

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GppValue(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String
)
