/*
 * Gson-mapped record of a throttled route, its event name and an optional schedule id.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class ThrottledRoute(
    @SerializedName("Route")
    val route: String,
    @SerializedName("ScheduleId")
    val scheduleId: Int? = null,
    @SerializedName("EventName")
    val eventName: String
)
