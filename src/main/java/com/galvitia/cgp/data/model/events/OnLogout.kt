package com.galvitia.cgp.data.model.events

/** The user signed out. */
class OnLogout
