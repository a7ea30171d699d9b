package com.galvitia.cgp.data.model.events

/** The result of a ticket cancellation and the message to show. */
class OnCancelTicketsEvent(val isSuccess: Boolean, val message: String)
