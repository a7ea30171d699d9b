package net.cytenix.pathe2.data.entity

/**
 * Holds only the day list; it may be empty.
 */
data class Days(
    val days: List<Day>
)
