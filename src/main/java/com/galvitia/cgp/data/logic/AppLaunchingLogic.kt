package com.galvitia.cgp.data.logic

/**
 * The work of the app's start that the main view model asks for (CinemaLogicBase).
 */
interface AppLaunchingLogic
