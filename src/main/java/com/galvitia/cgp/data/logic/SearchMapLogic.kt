package com.galvitia.cgp.data.logic

/**
 * The cinema settings of the cinema search and map (CinemaSettingsLogic).
 */
interface SearchMapLogic
