/*
 * Describes a complaints flow as a tree of topics, where each topic may hold child topics.
 */
package net.cytenix.Pathe2.data.entity

data class ComplaintsFlow(
    val topics: List<Topic>
) {
    data class Topic(
        val id: Int, val flowId: Int, val displayTextNl: String?, val topics: List<Topic>?,
        val iconCode: String?, val seqNo: Int
    )
}
