package com.galvitia.cgp.data.model.events

/** Tells whether the user token could be fetched after sign-in. */
class OnConnectionTokenFetched(val isSuccess: Boolean)
