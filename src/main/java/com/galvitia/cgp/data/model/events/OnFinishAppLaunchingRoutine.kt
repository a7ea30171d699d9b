package com.galvitia.cgp.data.model.events

/** The start-up work ended; isSuccess says whether it reached the backend. */
class OnFinishAppLaunchingRoutine(val isSuccess: Boolean)
