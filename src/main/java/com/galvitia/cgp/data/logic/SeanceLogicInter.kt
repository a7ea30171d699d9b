package com.galvitia.cgp.data.logic

/**
 * The sign-in of the user (AuthLogic): the token that the login answers is kept until the user
 * signs out.
 */
interface SeanceLogicInter
