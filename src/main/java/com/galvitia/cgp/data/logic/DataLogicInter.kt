package com.galvitia.cgp.data.logic

/**
 * The remote preferences of the user, next to their local copy (RemoteLogic).
 */
interface DataLogicInter
