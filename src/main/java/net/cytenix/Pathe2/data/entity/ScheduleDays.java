/*
 * Wraps the list of ScheduleDay entries that Gson reads from the JSON key days.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScheduleDays {
    @SerializedName(value = "days")
    private ArrayList<ScheduleDay> _days;

    public ArrayList<ScheduleDay> getDays() {
        return _days;
    }
}
