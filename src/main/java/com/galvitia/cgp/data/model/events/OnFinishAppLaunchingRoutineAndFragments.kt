package com.galvitia.cgp.data.model.events

/** The start-up work and the first screens are ready. */
class OnFinishAppLaunchingRoutineAndFragments
