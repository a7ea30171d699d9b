package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.Advantage

/** The advantages of the account. */
class OnGetUserAdvantagesEvent(val userAdvantages: List<Advantage>)
