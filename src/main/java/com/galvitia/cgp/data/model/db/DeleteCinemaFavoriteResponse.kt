package com.galvitia.cgp.data.model.db

/** The backend's answer to the removal of a favourite cinema. */
open class DeleteCinemaFavoriteResponse(
    var code: String? = null,
    var message: String? = null
)
