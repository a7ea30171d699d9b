package com.galvitia.cgp.data.model.events

/** The favourite cinemas changed. */
class OnUpdateFavoriteCinemas
