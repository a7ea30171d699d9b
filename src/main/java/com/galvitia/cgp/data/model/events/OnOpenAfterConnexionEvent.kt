package com.galvitia.cgp.data.model.events

/** What to open once the user is signed in. */
class OnOpenAfterConnexionEvent(val key: String)
