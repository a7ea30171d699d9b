package com.galvitia.cgp.ui.widget.calendar.utilites

/** How a tap on a day of the calendar picker selects. */
enum class SelectionMode {
    /** One day at a time: a tap replaces the selected day. */
    SINGLE
}
