package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.Feeling

/** The user's feelings about shows. */
class OnGetFeelingsEvent(val feelings: List<Feeling>)
