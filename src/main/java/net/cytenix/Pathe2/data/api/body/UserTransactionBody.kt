/*
 * Mutable request body whose two ids are written under the snake_case JSON keys schedule_id and
 * user_id.
 */
package net.cytenix.Pathe2.data.api.body

import com.google.gson.annotations.SerializedName

class UserTransactionBody {
    @SerializedName("schedule_id")
    var scheduleId = 0

    @SerializedName("user_id")
    var userId = 0

    /**
     * Leaves both ids at 0 until they are assigned.
     */
    constructor()
    constructor(scheduleId: Int, userId: Int) {
        this.scheduleId = scheduleId
        this.userId = userId
    }
}
