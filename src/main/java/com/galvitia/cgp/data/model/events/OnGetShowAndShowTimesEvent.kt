package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.ShowTime

/** The screenings of a cinema on a day, by show id. */
class OnGetShowAndShowTimesEvent(val showTimes: Map<String, List<ShowTime>>, val cinemaId: String, val date: Long)
