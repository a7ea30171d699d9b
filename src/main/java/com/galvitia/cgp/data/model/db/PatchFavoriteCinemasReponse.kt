package com.galvitia.cgp.data.model.db

/** The backend's answer to a change of favourite cinemas: the favourites now, or errors. */
open class PatchFavoriteCinemasReponse(
    var cinemas: List<CinemaFavoriteResponse>? = null,
    var errors: List<String>? = null
)
