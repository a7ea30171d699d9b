package com.galvitia.cgp.data.logic

/**
 * The show times of a cinema with their content ratings, by day (ShowtimeLogic).
 */
interface ShowtimeSource

/** The show time logic under the name the calendar view models use. */
typealias BaseCalendarLogic = ShowtimeSource
