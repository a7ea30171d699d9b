package com.galvitia.cgp.data.model.events

/** A scan needs a challenge to be passed first. */
class OnGetTokenChallengeEvent(val tokenChallenge: String?)
