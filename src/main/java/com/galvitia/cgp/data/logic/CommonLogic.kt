package com.galvitia.cgp.data.logic

/**
 * The data shared by the explorer screens.
 */
interface CommonLogic
