package com.galvitia.cgp.data.logic

/**
 * The cinemas of the user: their distance from a location and their main theater (CinemaLocationLogic).
 */
interface CinemaLogic
