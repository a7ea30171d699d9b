package com.galvitia.cgp.data.model.events

/** The list shows (true) or leaves the favourite cinemas. */
class OnFavorisCinemas(val isFavorite: Boolean)
