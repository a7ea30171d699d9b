package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.Techno

/** The technologies of the explorer. */
class OnGetTechnologyListEvent(val technologyList: List<Techno>)
