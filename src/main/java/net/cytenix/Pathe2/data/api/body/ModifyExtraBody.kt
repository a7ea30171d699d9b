/*
 * Gson request body that pairs a ticket id with an extra id.
 */
package net.cytenix.Pathe2.data.api.body

import com.google.gson.annotations.SerializedName

data class ModifyExtraBody(
    @SerializedName("ticketId")
    val ticketId: Long,
    @SerializedName("extraId")
    val extraId: Long
)
