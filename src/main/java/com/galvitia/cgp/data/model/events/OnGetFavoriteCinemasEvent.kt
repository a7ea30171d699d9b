package com.galvitia.cgp.data.model.events

/** A favourite cinema was added or removed (event "add" or "delete") at position. */
class OnGetFavoriteCinemasEvent(val position: Int, val event: String)
