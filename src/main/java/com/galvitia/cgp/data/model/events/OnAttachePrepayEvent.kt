package com.galvitia.cgp.data.model.events

/** Tells whether a scanned prepaid card was attached to the account. */
class OnAttachePrepayEvent(val isSuccess: Boolean)
