package com.galvitia.cgp.data.logic

/**
 * The account screen's data on tariffs and cards.
 */
interface DataLogicInter
