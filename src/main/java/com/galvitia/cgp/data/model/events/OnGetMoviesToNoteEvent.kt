package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.MovieToNote

/** The shows the user may rate. */
class OnGetMoviesToNoteEvent(val moviesToNote: List<MovieToNote>)
