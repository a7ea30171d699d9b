package app.ui.adapter

import com.galvitia.cgp.data.model.db.ShowTime

/** Orders a film's showtimes by their start, earliest first. */
class ShowtimeComparator : Comparator<ShowTime> {
    override fun compare(first: ShowTime, second: ShowTime): Int = first.time.compareTo(second.time)
}
