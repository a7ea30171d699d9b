package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.Cinema

/** The cinemas the user chose to compare. */
class OnComparesCinemas(listCinemas: List<Cinema>) {
    val listCinema: List<Cinema> = listCinemas
}
