/*
 * Declares the filtering queries run over a day's showtimes: by filter object, by time of day, by
 * version and by tag, narrowed by optional cinema and show ids. The exist... methods answer
 * whether any matching showtime exists or which versions have one. The tag methods collect the
 * tags carried by a date's showtimes.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.Version
import com.galvitia.cgp.data.model.message.FilterSeanceObject

import java.util.Date

interface FilterLogic {

    /**
     * Returns the subset of showTimes that matches the date, version and tag choices held in
     * filterSeanceObject.
     */
    fun getShowtimeWithDateVersionTag(
        showTimes: List<ShowTime>,
        filterSeanceObject: FilterSeanceObject
    ): List<ShowTime>

    fun existShowtimeWithDateBeforeNoon(date: Date, cinemaId: String?, showId: String?): Boolean

    fun existShowtimeWithDateAfterNoon(date: Date, cinemaId: String?, showId: String?): Boolean

    fun existShowtimeWithDateEvening(date: Date, cinemaId: String?, showId: String?): Boolean

    /**
     * Returns strings, not Version objects, for the versions given that have showtimes on date.
     */
    fun existShowtimeWithListVersion(
        date: Date,
        version: ArrayList<Version>,
        cinemaId: String?,
        showId: String?
    ): ArrayList<String>

    fun existShowtimeWithListVersionTag(
        date: Date,
        version: ArrayList<Version>,
        cinemaId: String?,
        showId: String?
    ): ArrayList<String>

    fun existShowtimeTwoHour(cinemaId: String?, showId: String?): Boolean

    fun getTagFromShowtimeWithDate(date: Date, cinemaId: String?, showId: String?): ArrayList<Tag>

    /**
     * LanguageLogic is passed in by the caller, not held by the implementation.
     */
    fun getEnabledGenreTagsFromShowtimeWithDate(
        date: Date,
        cinemaId: String?,
        showId: String?,
        languageLogic: LanguageLogic
    ): ArrayList<Tag>
}
