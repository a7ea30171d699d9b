package com.galvitia.cgp.data.logic

/**
 * The films of the home and explorer screens.
 */
interface FilmsLogic
