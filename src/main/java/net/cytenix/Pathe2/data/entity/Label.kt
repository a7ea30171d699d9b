/*
 * Label entry read from JSON, with every field optional. Each constructor parameter has a default,
 * so a field missing from the JSON keeps its default, and type falls back to Unknown.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class Label(
    val type: Type = Type.Unknown,
    val name: String? = null,
    val domain: String? = null,
    val value: String? = null,
    val displayName: String? = null,
    val culture: String? = null,
    val labelDescription: String? = null,
    val descriptionPlaceholders: String? = null
) {
    /**
     * Gson maps the string "VoucherMessages" to its constant; Unknown is the default value.
     */
    enum class Type {
        @SerializedName("VoucherMessages")
        VoucherMessages,

        Unknown
    }
}
