package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.FeelingShow

/** The shows the user gave a feeling about. */
class OnGetFeelingShowsEvent(val feelingShows: List<FeelingShow>)
