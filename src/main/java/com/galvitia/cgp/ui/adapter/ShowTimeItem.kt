package com.galvitia.cgp.ui.adapter

import com.galvitia.cgp.data.model.db.ShowTime

/**
 * A row of a cinema's showtime list: the showtimes of one version under their version title, or
 * one showtime on its own.
 */
sealed class ShowTimeItem {
    data class Grouped(val version: String?, val showTimes: List<ShowTime>) : ShowTimeItem()

    data class Single(val showTime: ShowTime) : ShowTimeItem()
}
