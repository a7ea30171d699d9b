package com.galvitia.cgp.data.logic

/**
 * The account screen's data.
 */
interface MyAccountLogic
