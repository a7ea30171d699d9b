package net.cytenix.Pathe2.showtime

import net.cytenix.Pathe2.data.entity.Cinema

/**
 * Told when the user checks or unchecks a cinema of a cinema list, or clears the selection.
 */
interface CinemaSelectionListener {

    fun onCinemaSelected(cinema: Cinema, selected: Boolean)

    fun onSelectionCleared()
}
