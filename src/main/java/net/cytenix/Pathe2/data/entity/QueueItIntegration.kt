/*
 * Gson maps one integration entry from PascalCase JSON keys, and every field is nullable, so a
 * missing key yields null.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class QueueItIntegration(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("EventId")
    val eventId: String?,
    @SerializedName("CookieValidityMinute")
    val cookieValidityMinute: Int?,
    @SerializedName("Triggers")
    val triggers: List<QueueItTrigger>?
)
