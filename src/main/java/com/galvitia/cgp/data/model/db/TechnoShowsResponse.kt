package com.galvitia.cgp.data.model.db

/** The shows of a technology in a cinema as the backend sends them. */
open class TechnoShowsResponse(
    var shows: Map<String, CinemaShowResponse> = LinkedHashMap()
)
