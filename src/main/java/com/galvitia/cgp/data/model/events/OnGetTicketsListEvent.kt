package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.tunnel.Ticket

/** The tickets of the account. */
class OnGetTicketsListEvent(val tickets: List<Ticket>)
