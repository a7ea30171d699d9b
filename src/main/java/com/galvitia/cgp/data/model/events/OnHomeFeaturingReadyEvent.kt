package com.galvitia.cgp.data.model.events

/** The featured shows of the home page are stored. */
class OnHomeFeaturingReadyEvent
