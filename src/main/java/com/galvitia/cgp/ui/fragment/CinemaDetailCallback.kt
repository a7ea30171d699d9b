package com.galvitia.cgp.ui.fragment

/**
 * What a showtimes page asks of the film page before it loads more cinemas: the page raises the
 * number of cinemas it shows (FilmDetailFragment hands a lambda).
 */
fun interface CinemaDetailCallback {
    fun setupViewPagerCallback()
}
