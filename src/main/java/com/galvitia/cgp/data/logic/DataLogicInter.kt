package com.galvitia.cgp.data.logic

/** The remote preferences logic (RemoteLogic) under the names the account view model uses. */
typealias DataLogicInter = ClearClickListener

typealias DataLogic = RemoteLogic
