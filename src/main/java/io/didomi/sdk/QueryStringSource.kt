/*
 * Gson-mapped pair of a source type and an optional domain.
 */
package io.didomi.sdk

import com.google.gson.annotations.SerializedName

internal data class QueryStringSource(
    @SerializedName("type")
    val type: String,
    @SerializedName("domain")
    val domain: String?
)
