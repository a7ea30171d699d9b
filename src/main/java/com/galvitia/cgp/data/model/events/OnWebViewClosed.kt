package com.galvitia.cgp.data.model.events

/** The booking site's page was closed. */
class OnWebViewClosed
