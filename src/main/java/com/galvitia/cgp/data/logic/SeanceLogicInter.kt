package com.galvitia.cgp.data.logic

/** The sign-in of the user (AuthLogic) under the name the account view model uses. */
typealias SeanceLogicInter = SeancesUi
