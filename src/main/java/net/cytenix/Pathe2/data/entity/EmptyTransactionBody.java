/*
 * A request body carrying only a schedule id, sent as schedule_id. It stays 0 after the empty
 * constructor until setScheduleId or the one-argument constructor sets it.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class EmptyTransactionBody {

    @SerializedName(value = "schedule_id") protected int _scheduleId;

    public EmptyTransactionBody() {
    }

    public int getScheduleId() {
        return _scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        _scheduleId = scheduleId;
    }

    public EmptyTransactionBody(int scheduleId) {
        _scheduleId = scheduleId;
    }
}
