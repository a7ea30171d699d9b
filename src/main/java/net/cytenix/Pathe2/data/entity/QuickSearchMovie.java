/*
 * Holds one movie hit from a quick search, filled by Gson from JSON, including its cast as
 * QuickSearchCast entries and a version string. The release date arrives as year-month-day text
 * and becomes a Date or display text only when asked for.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import timber.log.Timber;
public class QuickSearchMovie {
    @SerializedName(value = "id")
    protected int _id;

    @SerializedName(value = "name")
    private String _name;

    @SerializedName(value = "releaseDate")
    private String _releaseDate;

    @SerializedName(value = "thumb")
    private String _thumb;

    @SerializedName(value = "cast")
    private List<QuickSearchCast> _cast;

    @SerializedName(value = "versionString")
    private String _versionString;

    private static SimpleDateFormat _apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat _outputDateFormat = new SimpleDateFormat("d MMMM yyyy");


    public List<QuickSearchCast> getCast() {
        return _cast;
    }

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    /**
     * Returns null when the release date is absent or does not parse, logging the parse error
     * instead of throwing it.
     */
    public Date getReleaseDate() {

        if (_releaseDate == null) {
            return null;
        }

        Date date = null;
        try {
            date = _apiDateFormat.parse(_releaseDate);
        } catch (ParseException e) {
            Timber.e(e, "Error while parsing release date");
        }

        return date;
    }

    /**
     * Gives an empty string for a null date; otherwise the day, full month name and year in the
     * default locale, the same form QuickSearchCast uses for birthdates.
     */
    public String getReleaseDateFormatted() {
        Date date = getReleaseDate();
        if (date== null) {
            return "";
        }

        return _outputDateFormat.format(date);
    }

    public String getThumb() {
        return _thumb;
    }

    public String getVersionString() {
        return _versionString;
    }
}
