/*
 * Gson model for one trigger condition: an operator with one or several values to compare, plus
 * flags for negation and ignoring case.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class QueueItTriggerPart(
    @SerializedName("Operator")
    val operator: String?,
    @SerializedName("ValueToCompare")
    val valueToCompare: String?,
    @SerializedName("ValuesToCompare")
    val valuesToCompare: List<String>?,
    @SerializedName("IsNegative")
    val isNegative: Boolean,
    @SerializedName("IsIgnoreCase")
    val isIgnoreCase: Boolean
)
