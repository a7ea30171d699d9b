package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.Tag

/** The shows of the explorer, by genre (the genre tag). */
class OnGetShowsByGenreEvent(val mapShowsByGenre: Map<Tag, List<Show>>)
