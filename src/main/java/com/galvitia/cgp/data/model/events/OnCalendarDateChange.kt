package com.galvitia.cgp.data.model.events

import java.util.Date

/** The day chosen in a calendar. */
class OnCalendarDateChange(val date: Date)
