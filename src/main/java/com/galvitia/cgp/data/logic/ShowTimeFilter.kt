/*
 * Works as a step on show time streams, with mode choosing the behaviour. Mode 0 logs an error and
 * replaces it with an empty list. Any other mode keeps the show times whose reservability window
 * contains the given date.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.utils.AppLogger
import java.util.ArrayList
import java.util.Date

// mode 0 handles a fetch error, any other mode keeps the show times reservable at the date
class ShowTimeFilter(private val date: Date, private val mode: Int) : kotlin.jvm.functions.Function1<Any, Any> {

    override fun invoke(any: Any): Any {
        when (mode) {
            0 -> {
                // In mode 0 the argument must be a Throwable; anything else makes the cast throw.
                val throwable = any as Throwable
                val message = "error on fetchShowTimes ==> returning empty list for date : $date"
                AppLogger.logger?.error("CPGCinemaLogic : $message")
                throwable.printStackTrace()
                // An empty list comes back in place of the error.
                return ArrayList<Any>()
            }
            else -> {
                // Unchecked cast: the argument must be a List of ShowTime.
                val showTimes = any as List<ShowTime>

                val res = showTimes.filter { showTime ->
                    val reservabilityStart = showTime.reservabilityStart
                    val reservabilityEnd = showTime.reservabilityEnd
                    // Both ends are inclusive: a date equal to reservabilityStart or
                    // reservabilityEnd is kept.
                    date <= reservabilityEnd && date >= reservabilityStart
                }

                return res
            }
        }
    }
}
