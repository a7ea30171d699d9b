package net.cytenix.pathe2.data.entity

/**
 * Each key is paired with its own count.
 */
data class FilterOption(
    val key: String,
    val count: Int
)
