package net.cytenix.Pathe2.data.entity

/**
 * Pairs one movie with its showings; schedules is empty unless given.
 */
data class ScheduleMovie constructor(
    var movie: Movie,
    var schedules: List<Schedule> = emptyList()
)
