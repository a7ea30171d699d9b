/*
 * Refund reason data whose realm defaults to null. Gson maps the strings "tickets" and "talos"
 * onto the Realm constants.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class RefundReason(
    val code: String,
    val label: String,
    val active: Boolean,
    val realm: Realm? = null,
    val seqNo: Int?
) {
    enum class Realm {
        @SerializedName("tickets") Tickets, @SerializedName("talos") Talos
    }
}
