/*
 * Gson-mapped schedule data holding the movies, showings, cinemas and day strings. Only movies has
 * no default, and it is a mutable list that can be replaced.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class ScheduleList constructor(
    @SerializedName("type") val type: String? = null,
    @SerializedName("movies") var movies: MutableList<ScheduleMovie>,
    @SerializedName("schedules") val schedules: List<Schedule> = emptyList(),
    @SerializedName("cinemas") val cinemas: List<Cinema> = emptyList(),
    @SerializedName("days") val days: List<String> = emptyList(),
    @SerializedName("noscheduletext") val noScheduleText: String? = null,
    @SerializedName("shownoscheduledate") val showNoScheduleDate: Boolean? = null
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and it has
     * no JSON key.
     */
    var selectedDay: ScheduleDay? = null
}
