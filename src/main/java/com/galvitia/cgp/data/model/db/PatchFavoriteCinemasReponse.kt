package com.galvitia.cgp.data.model.db

/**
 * The backend's answer to a change of favourite cinemas: its message, the result for each cinema
 * sent, and the favourites as they now stand.
 */
open class PatchFavoriteCinemasReponse(
    var message: String = "",
    var cinemas: List<PatchCinemaFavorite?> = ArrayList(),
    var pageCinemaFavorite: List<CinemaFavorite>? = null
)
