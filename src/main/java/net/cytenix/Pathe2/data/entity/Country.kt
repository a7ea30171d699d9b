/*
 * A country read from JSON: a string id and a name, both nullable.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
