package com.galvitia.cgp.data.model.db

/** The cinemas where a show plays, as the backend sends them. */
open class ShowCinemasResponse(
    var idShow: String = "",
    var cinemas: List<String> = ArrayList()
)
