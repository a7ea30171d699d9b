/*
 * Gson root model holding the integration entries under the Integrations key.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class QueueItIntegrationConfig(
    @SerializedName("Integrations")
    val integrations: List<QueueItIntegration>
)
