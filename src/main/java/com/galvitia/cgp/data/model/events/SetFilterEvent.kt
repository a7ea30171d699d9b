package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.message.FilterSeanceObject
import java.util.Date

/** A filter of screenings was chosen for a day; page tells which screen set it. */
class SetFilterEvent(val filterSeanceObject: FilterSeanceObject, val date: Date, val page: Int)
