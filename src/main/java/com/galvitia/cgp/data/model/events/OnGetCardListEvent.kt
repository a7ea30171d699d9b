package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.tunnel.Card

/** The cards of the account were fetched. */
class OnGetCardListEvent(val cardList: List<Card>)
