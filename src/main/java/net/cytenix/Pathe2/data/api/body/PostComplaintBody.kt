/*
 * Complaint request body with no @SerializedName annotations, so Gson uses the property names as
 * JSON keys.
 */
package net.cytenix.Pathe2.data.api.body

data class PostComplaintBody(
    val flowId: Int,
    val details: String?, // nullable
    val topicId: Int
)
