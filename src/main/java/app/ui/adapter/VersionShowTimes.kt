package app.ui.adapter

import com.galvitia.cgp.ui.adapter.ShowTimeItem

/** The showtimes of one version under its title: a grouped row of a showtime list. */
typealias VersionShowTimes = ShowTimeItem.Grouped
