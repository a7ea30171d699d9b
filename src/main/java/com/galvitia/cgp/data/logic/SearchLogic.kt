package com.galvitia.cgp.data.logic

/**
 * The search of the explorer screen.
 */
interface SearchLogic
