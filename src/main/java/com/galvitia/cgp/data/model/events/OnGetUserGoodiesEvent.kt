package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.Goodies

/** The goodies of the account. */
class OnGetUserGoodiesEvent(val userGoodies: List<Goodies>)
