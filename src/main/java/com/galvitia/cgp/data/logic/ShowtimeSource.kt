package com.galvitia.cgp.data.logic

/**
 * The show times of a cinema with their content ratings, by day (ShowtimeLogic).
 */
interface ShowtimeSource
