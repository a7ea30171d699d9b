/*
 * A function object with three modes chosen by type: 0 forwards id, time and a map to
 * CalendarBaseViewModel.applyIdAndTime, 1 sets schedule_requested_at and any other value sets
 * last_enqueue_time on the workspec row with that id. Mode 1 returns the changed-row count from
 * getTotalChangedRows, while the other SQL mode returns Unit. The secondary constructor always
 * builds mode 0.
 */
package com.galvitia.cgp.viewmodel

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class WorkSpecTimeUpdate(
    @JvmField val time: Long,
    @JvmField val type: Int,
    @JvmField val id: String
) : (Any?) -> Any? {

    constructor(id: String, time: Long) : this(time, 0, id)

    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> {
                return CalendarBaseViewModel.applyIdAndTime(id, time, o as Map<*, *>)
            }
            1 -> {
                val connection = o as SQLiteConnection
                val scheduled_at_query = "UPDATE workspec SET schedule_requested_at=? WHERE id=?"
                // Values are bound by 1-based index in the order of the ? placeholders, and close
                // runs in finally even when step throws.
                return connection.prepare(scheduled_at_query).run {
                    try {
                        bindLong(1, time)
                        bindText(2, id)
                        step()
                        // Read after step and before close, so the count reflects this update.
                        getTotalChangedRows(connection)
                    } finally {
                        close()
                    }
                }
            }
            else -> {
                val connection = o as SQLiteConnection
                val periodStartTime_query = "UPDATE workspec SET last_enqueue_time=? WHERE id=?"
                connection.prepare(periodStartTime_query).apply {
                    try {
                        bindLong(1, time)
                        bindText(2, id)
                        step()
                    } finally {
                        close()
                    }
                }
                return Unit
            }
        }
    }
}
