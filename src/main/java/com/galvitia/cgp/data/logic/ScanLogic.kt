package com.galvitia.cgp.data.logic

/**
 * The scan of a card or prepaid number.
 */
interface ScanLogic
