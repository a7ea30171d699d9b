package app.ui.adapter

import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.Show

/** A film of the profile's feeling rows: the show and the feeling the user gave it. */
class FeelingFilm(val show: Show, val feeling: Feeling)
