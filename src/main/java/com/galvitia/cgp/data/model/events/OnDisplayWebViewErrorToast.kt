package com.galvitia.cgp.data.model.events

/** A web page could not be shown; the app tells the user. */
class OnDisplayWebViewErrorToast(val message: String)
