/*
 * Answers filter-screen queries over showtimes read from a Realm data source: which tags, genre
 * tags and versions can be offered for a day, whether showtimes exist in time-of-day windows, and
 * which showtimes pass a chosen filter. Most query methods build their showtime list the same way:
 * every showtime of the date when neither a cinema id nor a show id is given, otherwise the
 * cinema's and/or the show's showtimes appended into one list. Tag and genre lookups go from a
 * showtime to its show via idShow, then resolve tag names to Tag records by name.
 * getShowtimeWithDateVersionTag combines time-window, version, tag and genre conditions, then
 * sorts by time and keeps one showtime per refCmd. Time windows come from updateTime, which pins a
 * date's day to a given hour and minute.
 */
package com.galvitia.cgp.data.logic

import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.Version
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.ui.widget.calendar.utilites.isSameDay
import com.galvitia.cgp.utils.BrcLog
import com.galvitia.cgp.utils.capitalize
import com.galvitia.cgp.utils.normalize
import com.galvitia.cgp.utils.removeAccents
import com.galvitia.cgp.utils.ConstantCommon
import com.galvitia.cgp.utils.rx.SchedulerProvider

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * Holds no mutable state, so every call reads the data source again and results always reflect its
 * current contents.
 */
class CPGFilterLogic @Inject constructor(val realmDataSource: RealmDataSource, schedulerProvider: SchedulerProvider, private val dataRepository: DataRepository) : BaseLogic(schedulerProvider), FilterLogic {

    val TAG = javaClass.simpleName

    /**
     * Language tag names used only in the CH branch of getShowtimeWithDateVersionTag; matching
     * ignores case, but accents must match as written.
     */
    private val filterLanguages = listOf("Français","Allemand","Anglais","Albanais","Coréen","Danois","Espagnol","Farsi","Géorgien","Italien","Japonais","Tchèque")

    /**
     * Returns the showtime tag names that resolve to a Tag with isShowtimeFilter true, plus the
     * show's genre tags limited to four fixed names; the genre part is added once per showtime, so
     * the same Tag can appear several times.
     */
    override fun getTagFromShowtimeWithDate(
            date: Date,
            cinemaId: String?,
            showId: String?
    ): ArrayList<Tag> {
        val listShowtime = ArrayList<ShowTime>()
        var listTag = ArrayList<Tag>()

        // No id means the whole day; with both ids the cinema's and the show's lists are
        // concatenated, so one showtime can be counted twice.
        if (cinemaId == null && showId == null) {
            listShowtime.addAll(realmDataSource.findShowTimesForDate(date))
        }

        if (cinemaId != null) {
            realmDataSource.findCinemaById(cinemaId)?.let {
                listShowtime.addAll(realmDataSource.findShowTimesForCinema(cinema = it, selectedDate = date))
            }
        }

        if (showId != null) {
            listShowtime.addAll(realmDataSource.findShowTimesForFilmAndDate(showId, date))
        }

        // A set, so each tag name is looked up once however many showtimes carry it.
        val stringList = mutableSetOf<String>()

        listShowtime.forEach { showtime ->
            showtime.tags.forEach {
                stringList.add(it)
            }
            // Case-sensitive comparison, so a tag stored as "premium" would not pass.
            listTag.addAll(getEnabledGenreTags(showtime).filter {
                it.tag == "event" || it.tag == "famille" || it.tag == "PREMIUM" || it.tag == "AVP"
            })
        }

        // Names with no matching Tag record are skipped.
        stringList.forEach { tagS ->
            realmDataSource.findTagByName(tagS)?.let { tag ->
                if (tag.isShowtimeFilter == true) {
                    listTag.add(tag)
                }
            }
        }

        return listTag
    }

    /**
     * Collects the genre tags of the shows behind the selected showtimes, each once, in first-seen
     * order; duplicates are detected with contains, which relies on Tag's equals.
     */
    override fun getEnabledGenreTagsFromShowtimeWithDate(date: Date, cinemaId: String?, showId: String?, languageLogic: LanguageLogic): ArrayList<Tag> {
        val listShowtime = ArrayList<ShowTime>()

        if (cinemaId == null && showId == null) {
            listShowtime.addAll(realmDataSource.findShowTimesForDate(date))
        }

        if (cinemaId != null) {
            realmDataSource.findCinemaById(cinemaId)?.let {
                listShowtime.addAll(realmDataSource.findShowTimesForCinema(cinema = it, selectedDate = date))
            }
        }

        if (showId != null) {
            listShowtime.addAll(realmDataSource.findShowTimesForFilmAndDate(showId, date))
        }

        var listTag = ArrayList<Tag>()
        listShowtime.forEach { showtime ->
            getEnabledGenreTags(showtime, languageLogic).forEach { tag ->
                if (!listTag.contains(tag)) {
                    listTag.add(tag)
                }
            }
        }

        BrcLog.e("listGenreTag", listTag.map { tag -> tag.title }.toString())

        return listTag
    }



    /**
     * Resolves the showtime's show, then each of its tag names to a Tag, keeping those flagged
     * isGenreTag; a missing show gives an empty list.
     */
    private fun getEnabledGenreTags(showtime: ShowTime, languageLogic: LanguageLogic? = null): ArrayList<Tag>{
        val listGenreTag = arrayListOf<Tag>()

        realmDataSource.findShowById(showtime.idShow)?.tags?.forEach { tagId ->
            realmDataSource.findTagByName(tagId)?.let { tag ->
                if (tag.isGenreTag == true) {
                    listGenreTag.add(tag)
                }

                //TODO Handle Language
            }
        }

        return listGenreTag
    }

    /**
     * Copies the show's genre strings into a new list, or null when the show or its genres are
     * absent; callers normalise these before comparing.
     */
    private fun getEnabledGenreForShow(showtime: ShowTime): ArrayList<String>? {
        return realmDataSource.findShowById(showtime.idShow)?.genres?.let { ArrayList(it) }
    }

    /**
     * Runs one full showtime query per version through existShowtimeWithVersion and returns the
     * ids of versions that have at least one showtime.
     */
    override fun existShowtimeWithListVersion(date: Date, version: ArrayList<Version>, cinemaId: String?, showId: String?): ArrayList<String> {
        var listVersion = ArrayList<String>()

        version.forEach {
            if (existShowtimeWithVersion(date, it, cinemaId, showId)) {
                listVersion.add(it.id)
            }
        }

        return listVersion
    }

    /**
     * Like existShowtimeWithListVersion but collects version titles, then keeps only those that
     * equal a version-filter tag title once both sides are normalised.
     */
    override fun existShowtimeWithListVersionTag(date: Date, version: ArrayList<Version>, cinemaId: String?, showId: String?): ArrayList<String> {
        var listVersion = ArrayList<String>()

        val allTag = realmDataSource.findAllTags().filter { tag ->
            tag.isVersionFilter == true
        }.map { it.title }

        version.forEach {
            if (existShowtimeWithVersion(date, it, cinemaId, showId)) {
                listVersion.add(it.title)
            }
        }

        // intersect keeps the order of the version-filter tags, drops duplicates, and the returned
        // strings are the normalised forms, not the original titles.
        allTag.map { it.normalize() }.intersect(listVersion.map { it.normalize() }.toSet()).apply {
            return ArrayList(this)
        }
    }

    /**
     * The id comparison ignores case; a showtime with no version yields a null id and never
     * matches.
     */
    private fun existShowtimeWithVersion(date: Date, version: Version, cinemaId: String?, showId: String?): Boolean {
        val listShowtime = ArrayList<ShowTime>()

        if (cinemaId == null && showId == null) {
            listShowtime.addAll(realmDataSource.findShowTimesForDate(date))
        }

        if (cinemaId != null) {
            realmDataSource.findCinemaById(cinemaId)?.let {
                listShowtime.addAll(realmDataSource.findShowTimesForCinema(cinema = it, selectedDate = date))
            }
        }

        if (showId != null) {
            listShowtime.addAll(realmDataSource.findShowTimesForFilmAndDate(showId, date))
        }

        // Returns on the first match, so a hit early in the list skips the rest.
        listShowtime.forEach { showtime ->
            if (showtime.version?.id.equals(version.id, true)) {
                return true
            }
        }

        return false
    }

    /**
     * True if any showtime is at or before 12:00:00 on the day of date; exactly 12:00 counts as
     * morning.
     */
    override fun existShowtimeWithDateBeforeNoon(date: Date, cinemaId: String?, showId: String?): Boolean {
        val listShowtime = ArrayList<ShowTime>()

        if (cinemaId == null && showId == null) {
            listShowtime.addAll(realmDataSource.findShowTimesForDate(date))
        }

        if (cinemaId != null) {
            realmDataSource.findCinemaById(cinemaId)?.let {
                listShowtime.addAll(realmDataSource.findShowTimesForCinema(cinema = it, selectedDate = date))
            }
        }

        if (showId != null) {
            listShowtime.addAll(realmDataSource.findShowTimesForFilmAndDate(showId, date))
        }

        // The boundary uses the day of the date argument, not of each showtime, so all showtimes
        // are assumed to fall on that day.
        val boundaryBefore = updateTime(date, 12, 0)

        listShowtime.forEach {
            if (it.time <= boundaryBefore) {
                return true
            }
        }

        return false
    }

    /**
     * The afternoon window is strictly between 12:00 and 18:30, so noon belongs to morning and
     * 18:30 to evening and the three windows do not overlap.
     */
    override fun existShowtimeWithDateAfterNoon(date: Date, cinemaId: String?, showId: String?): Boolean {
        val listShowtime = ArrayList<ShowTime>()

        if (cinemaId == null && showId == null) {
            listShowtime.addAll(realmDataSource.findShowTimesForDate(date))
        }

        if (cinemaId != null) {
            realmDataSource.findCinemaById(cinemaId)?.let {
                listShowtime.addAll(realmDataSource.findShowTimesForCinema(cinema = it, selectedDate = date))
            }
        }

        if (showId != null) {
            listShowtime.addAll(realmDataSource.findShowTimesForFilmAndDate(showId, date))
        }

        val boundaryAfter = updateTime(date, 12, 0)
        val boundaryEvening = updateTime(date, 18, 30)

        listShowtime.forEach {
            if (it.time > boundaryAfter && it.time < boundaryEvening) {
                return true
            }
        }

        return false
    }

    override fun existShowtimeWithDateEvening(date: Date, cinemaId: String?, showId: String?): Boolean {
        val listShowtime = ArrayList<ShowTime>()

        if (cinemaId == null && showId == null) {
            listShowtime.addAll(realmDataSource.findShowTimesForDate(date))
        }

        if (cinemaId != null) {
            realmDataSource.findCinemaById(cinemaId)?.let {
                listShowtime.addAll(realmDataSource.findShowTimesForCinema(cinema = it, selectedDate = date))
            }
        }

        if (showId != null) {
            listShowtime.addAll(realmDataSource.findShowTimesForFilmAndDate(showId, date))
        }

       // 18:30:00 and later counts as evening.
       val boundaryEvening = updateTime(date, 18, 30)

        listShowtime.forEach {
            if (it.time >= boundaryEvening) {
                return true
            }
        }

        return false
    }

    /**
     * Uses the current moment: true if a showtime of today lies in [now, now + 2h]; at 21:30 the
     * window ends at 23:30.
     */
    override fun existShowtimeTwoHour(cinemaId: String?, showId: String?): Boolean {
        val calendarCurrent = Calendar.getInstance()
        val listShowtime = ArrayList<ShowTime>()

        if (cinemaId == null && showId == null) {
            listShowtime.addAll(realmDataSource.findShowTimesForDate(calendarCurrent.time))
        }

        if (cinemaId != null) {
            realmDataSource.findCinemaById(cinemaId)?.let {
                listShowtime.addAll(realmDataSource.findShowTimesForCinema(cinema = it, selectedDate = calendarCurrent.time))
            }
        }

        if (showId != null) {
            listShowtime.addAll(realmDataSource.findShowTimesForFilmAndDate(showId, calendarCurrent.time))
        }

        val calendarBoundary = Calendar.getInstance()
        // Adding to HOUR moves the instant forward two hours and rolls over midnight if needed,
        // while the showtimes still come from today's query only.
        calendarBoundary.add(Calendar.HOUR, 2)

        listShowtime.forEach {
            if (it.time <= calendarBoundary.time && it.time >= calendarCurrent.time) {
                return true
            }
        }

        return false
    }

    /**
     * Filters the given showtimes; a showtime is kept only if it passes the time, version, tag and
     * genre conditions together.
     */
    override fun getShowtimeWithDateVersionTag(showTimes: List<ShowTime>, filterSeanceObject: FilterSeanceObject): List<ShowTime> {
        val listShowtimeResult = ArrayList<ShowTime>()

        val calendarBoundary = Calendar.getInstance()
        // The two-hour bound is fixed once before the loop, while "now" in the comparison is read
        // again for each showtime.
        calendarBoundary.add(Calendar.HOUR, 2)

        showTimes.forEach { showtime ->
            var condition: Boolean

            // Noon and 18:30 are set on each showtime's own day.
            val pastNoon = updateTime(showtime.time, 12, 0)
            val pastEvening = updateTime(showtime.time, 18, 30)

            // Selected windows combine with OR; no window selected accepts every showtime; a
            // showtime on another day passes when the two-hour flag is the only one set. Example:
            // tomorrow 20:00 with only timeTwoHour set passes, while today 20:00 at 15:00 fails.
            val dayCondition = (showtime.time.isSameDay(Calendar.getInstance().time) && filterSeanceObject.timeTwoHour && showtime.time >= Calendar.getInstance().time && showtime.time <= calendarBoundary.time)
                    ||
                    (filterSeanceObject.timeBeforeNoon && showtime.time <= pastNoon)
                    ||
                    (filterSeanceObject.timeAfterNoon && showtime.time > pastNoon && showtime.time < pastEvening)
                    ||
                    (filterSeanceObject.timeEvening && showtime.time >= pastEvening)
                    ||
                    (!filterSeanceObject.timeTwoHour && !filterSeanceObject.timeBeforeNoon && !filterSeanceObject.timeAfterNoon && !filterSeanceObject.timeEvening)
                    ||
                    (!showtime.time.isSameDay(Calendar.getInstance().time) && filterSeanceObject.timeTwoHour && !filterSeanceObject.timeBeforeNoon && !filterSeanceObject.timeAfterNoon && !filterSeanceObject.timeEvening)

            // In CH mode the capitalised version string must be one of the showtime's tag names
            // (case-sensitive); otherwise it is compared with the version id, ignoring case; one
            // matching version suffices.
            var versionCondition = false
            filterSeanceObject.listVersion.forEach { version ->
                if (ConstantCommon.isCH()) {
                    if (showtime.tags.contains(version.capitalize())) {
                        versionCondition = true
                    }
                } else {
                    showtime.version?.let {
                        if (it.id.equals(version, true)) {
                            versionCondition = true
                        }
                    }
                }
            }

            // An empty version selection accepts every showtime.
            if (filterSeanceObject.listVersion.isEmpty()) {
                versionCondition = true
            }

            var tagCondition = false

            val tags = showtime.tags
            // In CH mode, selected tags split into language tags and other tags; a non-empty group
            // needs at least one tag matching a showtime tag, ignoring case. Example: "Anglais"
            // plus "famille" keeps only showtimes tagged with both.
            if (ConstantCommon.isCH()) {
                val filterLanguageTag = filterSeanceObject.listTag.filter { filterTag ->
                    filterLanguages.any { tag ->
                        tag.equals(filterTag.tag, true)
                    }
                }
                val filterOtherTag = filterSeanceObject.listTag.filter { filterTag ->
                    filterLanguages.none { tag ->
                        tag.equals(filterTag.tag, true)
                    }
                }

                val conditionOne = filterLanguageTag.isEmpty() || filterLanguageTag.any { filterTag ->
                    tags.any { showTimeTag ->
                        showTimeTag.equals(filterTag.tag, true)
                    }
                }

                val conditionTwo = filterOtherTag.isEmpty() || filterOtherTag.any { filterTag ->
                    tags.any { showTimeTag ->
                        showTimeTag.equals(filterTag.tag, true)
                    }
                }

                tagCondition = conditionOne && conditionTwo
            } else {
                // Elsewhere one selected tag is enough if it is an exact showtime tag or equals a
                // normalised, accent-stripped genre of the show.
                filterSeanceObject.listTag.forEach { tag ->
                    if (showtime.tags.contains(tag.tag)) {
                        tagCondition = true
                    } else {
                        getEnabledGenreForShow(showtime)?.map { genre ->
                            genre.normalize().removeAccents()
                        }?.let { listGenre ->
                            if (listGenre.contains(tag.tag)) {
                                tagCondition = true
                            }
                        }
                    }
                }

                if (filterSeanceObject.listTag.isEmpty()) {
                    tagCondition = true
                }
            }

            var genreTagCondition = false
            // A selected genre tag matches the show's genres after normalize and removeAccents,
            // with an exact comparison.
            filterSeanceObject.listGenreTag.forEach { genreTag ->
                getEnabledGenreForShow(showtime)?.map {
                    it.normalize().removeAccents()
                }?.let { listGenre ->
                    if (listGenre.contains(genreTag.tag)) {
                        genreTagCondition = true
                    }
                }
            }
            if (filterSeanceObject.listGenreTag.isEmpty()) {
                genreTagCondition = true
            }

            // All four conditions must hold; each is true when its selection is empty.
            condition = dayCondition && versionCondition && tagCondition && genreTagCondition
            if (condition) {
                listShowtimeResult.add(showtime)
            }
        }
        // Ascending by epoch milliseconds; after sorting, distinctBy on refCmd keeps the earliest
        // showtime of each group.
        if (listShowtimeResult.size > 1) {
            listShowtimeResult.sortBy {
                it.time.time
            }
        }
        //Affine le résultat s'il y a des doublons de séances.
        return listShowtimeResult.distinctBy { it.refCmd }
    }

    /**
     * Keeps the calendar day of date in the default time zone and sets the clock to
     * hours:minutes:00.000; a date at 14:07 with (18, 30) gives 18:30 that same day.
     */
    private fun updateTime(date: Date, hours: Int, minutes: Int): Date {
        return Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
}
