/*
 * Pairs a filter key with its count; the data class compares them by value.
 */
package net.cytenix.Pathe2.data.entity

data class FilterOption(
    val key: String,
    val count: Int
)
