package com.galvitia.cgp.data.logic

/** The account logic under the name the main view model casts to. */
typealias AccountLogicImpl = UserSessionLogic
