package com.galvitia.cgp.ui.widget.calendar.utilites

/** Where a selected day stands in the selection it belongs to. */
enum class RangeState {
    /** First or last day of the selection; a single selected day is both. */
    EDGE,

    /** A day between the first and the last day of the selection. */
    MIDDLE
}
