/*
 * Pairs a day's date string with its display text, both filled by Gson from the date and display
 * keys.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class ScheduleDay {
    @SerializedName(value = "date")
    private String _date;

    @SerializedName(value = "display")
    private String _display;

    public String getDate() {
        return _date;
    }

    public String getDisplay() {
        return _display;
    }
}
