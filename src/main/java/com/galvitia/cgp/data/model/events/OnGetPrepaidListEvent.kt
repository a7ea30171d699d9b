package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.tunnel.Prepaid

/** The prepaid products of the account; null when they could not be fetched. */
class OnGetPrepaidListEvent(val prepaidList: List<Prepaid>?)
