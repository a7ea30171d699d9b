package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.logic.LogoutMode

/** Asks the app to sign the user out, for the given reason. */
class DoLogout(val logoutMode: LogoutMode?)
