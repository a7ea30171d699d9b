/*
 * One trigger is a list of parts joined by the LogicalOperator string, and Gson maps it from JSON.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class QueueItTrigger(
    @SerializedName("TriggerParts")
    val triggerParts: List<QueueItTriggerPart>,
    @SerializedName("LogicalOperator")
    val logicalOperator: String?
)
