/*
 * Wraps a list of ScheduleDay entries under the single property days.
 */
package net.cytenix.Pathe2.data.entity

data class Days(
    val days: List<ScheduleDay>
)
