package com.galvitia.cgp.data.logic

/** The account data logic (AccountLogic2) under the names the account view model uses. */
typealias MyAccountLogic = AccountLogicContract

typealias DataLogicTariff = AccountLogic2
