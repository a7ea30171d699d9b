/*
 * Gson-mapped enabled and disabled identifier lists; either is null when the JSON omits it.
 */
package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class ConsentChoices(
    @SerializedName("enabled")
    val enabled: Collection<String>?,
    @SerializedName("disabled")
    val disabled: Collection<String>?
)
