package com.galvitia.cgp.data.model.events

/** Whether the user's position is known (the app may now sort cinemas by distance). */
class OnGetLocationEvent(val locationStatus: Boolean)
