package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.Show

/** The shows of the explorer, by genre. */
class OnGetShowsByGenreEvent(val mapShowsByGenre: Map<String, List<Show>>)
