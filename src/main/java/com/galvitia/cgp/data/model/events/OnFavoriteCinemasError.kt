package com.galvitia.cgp.data.model.events

/**
 * A favourite cinema could not be added or removed (action "add" or "delete"); position is
 * the item concerned and message the backend's.
 */
class OnFavoriteCinemasError(val position: Int, val action: String, val message: String = "")
