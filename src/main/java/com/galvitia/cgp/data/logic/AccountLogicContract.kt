package com.galvitia.cgp.data.logic

/**
 * The account data of the user, remote and local (AccountLogic2).
 */
interface AccountLogicContract
