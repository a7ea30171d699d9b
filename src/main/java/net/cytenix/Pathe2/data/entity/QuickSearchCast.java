/*
 * Holds one cast member from a quick search, filled by Gson from JSON, and turns the
 * year-month-day birthdate string into a Date or into display text.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;
public class QuickSearchCast {
    @SerializedName(value = "id")
    protected int _id;

    @SerializedName(value = "name")
    private String _name;

    @SerializedName(value = "thumb")
    private String _thumb;

    @SerializedName(value = "nationality")
    private String _nationality;

    @SerializedName(value = "birthdate")
    private String _birthdate;

    private static SimpleDateFormat _apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat _outputDateFormat = new SimpleDateFormat("d MMMM yyyy");


    /**
     * Returns null when the birthdate is absent or does not parse; a parse failure is logged
     * rather than thrown.
     */
    public Date getBirthDate() {

        if (_birthdate == null) {
            return null;
        }

        Date date = null;
        try {
            date = _apiDateFormat.parse(_birthdate);
        } catch (ParseException e) {
            Timber.e(e, "Error while parsing birth date");
        }

        return date;
    }

    /**
     * Gives an empty string whenever getBirthDate yields null; otherwise the day number, full
     * month name and year in the device's default locale.
     */
    public String getBirthDateFormatted() {
        Date date = getBirthDate();
        if (date== null) {
            return "";
        }

        return _outputDateFormat.format(date);
    }

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public String getNationality() {
        return _nationality;
    }

    public String getThumb() {
        return _thumb;
    }
}
