package com.galvitia.cgp.data.model.db

/** A show to rate as the backend sends it. */
open class MovieToNoteResponse(
    var idSpectacle: String = "",
    var name: String? = null,
    var id: String = "",
    var backDropFilm: String? = null
)
