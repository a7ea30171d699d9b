package net.cytenix.Pathe2.util.comparator

import net.cytenix.Pathe2.data.entity.Movie

/**
 * Orders movies by release date, the earliest first when [ascending], else the latest first.
 * Movies without a date come last either way.
 */
class MovieSortComparator(private val ascending: Boolean) : Comparator<Movie> {

    override fun compare(first: Movie, second: Movie): Int {
        val firstDate = first.releaseDate
        val secondDate = second.releaseDate
        return when {
            firstDate == null && secondDate == null -> 0
            firstDate == null -> 1
            secondDate == null -> -1
            ascending -> firstDate.compareTo(secondDate)
            else -> secondDate.compareTo(firstDate)
        }
    }
}
