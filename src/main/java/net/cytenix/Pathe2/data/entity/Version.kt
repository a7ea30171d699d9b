/*
 * Immutable record of one version entry, filled by Gson from the JSON keys named on each property.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("id") val id: Int,
    @SerializedName("apiClientId") val apiClientId: Int,
    @SerializedName("version") val version: String,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String
)
