/*
 * Holds one show's data as a data class in which every constructor property has a default, so an
 * instance can be built from any subset of fields. The start and end times are not stored: each
 * access reparses the showtime strings through the private toDateTime helper, which applies
 * Movie.apiDateTimePattern and the fixed Amsterdam zone. Because showtime is a var, reassigning it
 * changes what start returns afterwards. The companion also offers getDateTimeFormatted, which
 * runs a string through the same pattern and back.
 */
package net.cytenix.Pathe2.data.entity

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeParseException

/**
 * Equality, hashCode and copy cover only the constructor properties, so start and end never take
 * part in comparisons; showtime is the only mutable one.
 */
data class Schedule(
    val age: Int = 0,
    val cinemaCity: String = "",
    val cinemaCityId: Int = 0,
    val cinemaCode: String = "",
    val cinemaId: Int = 0,
    val cinemaName: String = "",
    val cinemaVistaSourceId: String = "",
    val deeplink: String? = null,
    val discrimination: Boolean = false,
    val displayDate: String = "",
    val drugs: Boolean = false,
    val explicitLanguage: Boolean = false,
    val fear: Boolean = false,
    val hallId: Int = 0,
    val hallIsLarge: Boolean = false,
    val hallIsRooftop: Boolean = false,
    val hallIsVip: Boolean = false,
    val hallName: String = "",
    val hallNumber: Int = 0,
    val id: Int = 0,
    val `is3d`: Boolean = false,
    val `is4dx`: Boolean = false,
    val `is4k`: Boolean = false,
    val isAtmos: Boolean = false,
    val isDigital: Boolean = false,
    val isDolbyCinema: Boolean = false,
    val isDutch: Boolean = false,
    val isHfr: Boolean = false,
    val isImax: Boolean = false,
    val isLaser: Boolean = false,
    val isLastChance: Boolean = false,
    val isOriginal: Boolean = false,
    val isPremium: Boolean = false,
    val isScreenX: Boolean = false,
    val languageId: Int = 0,
    val languageName: String = "",
    val mediaCaption: String = "",
    val mediaFilename: String = "",
    val movieId: Int = 0,
    val movieName: String = "",
    val movieParentalAdvisoryCategory: String = "",
    val movieParentalAdvisoryCategoryId: Int = 0,
    val movieReleaseDate: String = "",
    val movieRunTime: Int = 0,
    val movieStatus: Int = 0,
    val movieTeaser: String = "",
    val movieTotalCinemas: Int = 0,
    val movieTotalCities: Int = 0,
    val movieTotalExhibitions: Int = 0,
    val movieVersionName: String = "",
    val nocropStill: String = "",
    val nocropThumb: String = "",
    val parentalAdvisoryIconIds: String = "",
    val scheduleStatus: Int = 0,
    val sex: Boolean = false,
    val showId: Int = 0,
    var showtime: String? = null,
    val showtimeEnd: String? = null,
    val specialCode: String = "",
    val specialId: Int = 0,
    val specialName: String = "",
    val specialScheduleCodeAlias: String = "",
    val specialShortName: String = "",
    val spokenLanguage: String = "",
    val still: String = "",
    val stillFilename: String = "",
    val subtitleLanguage: String = "",
    val tag: String? = "",
    val tagColor: String = "",
    val tagTextColor: String = "",
    val thumb: String = "",
    val versionSpecialCode: String = "",
    val versionSpecialName: String = "",
    val versionSpecialScheduleCodeAlias: String = "",
    val versionSpecialShortName: String = "",
    val violence: Boolean = false,
    val vistaSourceId: String = "",
    /**
     * Whether seats can still be had; null when the backend leaves it out.
     */
    val status: Status? = null
) {
    /**
     * The start of the show, read from showtime in the Dutch time zone; null if absent or not in
     * the API pattern.
     */
    val start: ZonedDateTime?
        get() = toDateTime(showtime)

    /**
     * The end of the show, read from showtimeEnd like start.
     */
    val end: ZonedDateTime?
        get() = toDateTime(showtimeEnd)

    enum class Status {
        Available,
        SoldOut
    }

    companion object {
        /**
         * This is a region ID rather than a fixed offset, so atZone picks the offset in force on
         * each date: a July showtime gets +02:00, a January one +01:00.
         */
        private val zoneId: ZoneId = ZoneId.of("Europe/Amsterdam")

        /**
         * A null string skips parsing and returns null, and a string the pattern rejects also
         * returns null, so start and end never throw a DateTimeParseException.
         */
        private fun toDateTime(dateTime: String?): ZonedDateTime? = try {
            // A local time that falls in the spring-forward gap is moved later by the length of
            // the gap, as atZone does.
            dateTime?.let { LocalDateTime.parse(it, Movie.apiDateTimePattern).atZone(zoneId) }
        } catch (e: DateTimeParseException) {
            null
        }

        // Parses the value with the API date-time pattern and formats it back; null if absent or not parsed
        fun getDateTimeFormatted(dateTime: String?): String? {
            return try {
                // Null input returns null without touching the formatter.
                dateTime?.let { str ->
                    Movie.apiDateTimePattern.parse(str)?.let {
                        // Formats the parsed value back with the same pattern.
                        Movie.apiDateTimePattern.format(it)
                    }
                }
            } catch (e: DateTimeParseException) {
                // A rejected string and a missing one both end as null, so callers cannot tell
                // them apart.
                null
            }
        }
    }
}
