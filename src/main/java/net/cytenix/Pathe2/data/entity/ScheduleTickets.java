/*
 * Holds what a showing's ticket screen reads, all filled by Gson. This covers the movie, cinema
 * and screen names, the show time, runtime, age and special labels, ticket limits, availability
 * flags, and the list of ticket categories. Alongside these it keeps one piece of selection state:
 * the index of the chosen category. setChosenCategory writes that index, and getCurrentCategory
 * uses it to pick the category out of the list.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class ScheduleTickets {
    @SerializedName("categories")
    protected List<TicketCategory> _categories;
    @SerializedName("cinemaName")
    protected String _cinemaName;
    @SerializedName("maxTickets")
    protected int _maxTickets;
    @SerializedName("movieName")
    protected String _movieName;
    @SerializedName("pAge")
    protected String _pAge;
    @SerializedName("runtime")
    protected int _runTime;
    @SerializedName("screenName")
    protected String _screenName;
    @SerializedName("seated")
    protected boolean _seated;
    @SerializedName("showTime")
    protected ZonedDateTime _showTime;
    @SerializedName("soldOut")
    protected boolean _soldOut;
    @SerializedName("specialName")
    protected String _specialName;
    @SerializedName("ticketsAvailable")
    protected int _ticketsAvailable;
    @SerializedName("unavailable")
    protected boolean _unavailable;
    /**
     * Starts at 0, so the first category counts as current until setChosenCategory picks another.
     */
    private int _chosenCategory = 0;

    public String getAge() {
        return _pAge;
    }

    public List<TicketCategory> getCategories() {
        return _categories;
    }

    /**
     * Returns the stored index as given, even when it lies past the end of the category list.
     */
    public int getChosenPosition() {
        return _chosenCategory;
    }

    public String getCinemaName() {
        return _cinemaName;
    }

    /**
     * Returns null when no category list was parsed or the index is past its end. For example,
     * index 3 with three categories (valid 0 to 2) gives null.
     */
    public TicketCategory getCurrentCategory() {
        if (_categories != null && _chosenCategory < _categories.size()) {
            return _categories.get(_chosenCategory);
        }
        return null;
    }

    public int getMaxTickets() {
        return _maxTickets;
    }

    public String getMovieName() {
        return _movieName;
    }

    public int getRunTime() {
        return _runTime;
    }

    public String getScreenName() {
        return _screenName;
    }

    public ZonedDateTime getShowTime() {
        return _showTime;
    }

    public String getSpecialName() {
        return _specialName;
    }

    public int getTicketsAvailable() {
        return _ticketsAvailable;
    }

    public boolean isSeated() {
        return _seated;
    }

    public boolean isSoldOut() {
        return _soldOut;
    }

    public boolean isUnavailable() {
        return _unavailable;
    }

    /**
     * Stores the value unchecked. getCurrentCategory is where an index beyond the list turns into
     * null.
     */
    public void setChosenCategory(int chosenCategory) {
        _chosenCategory = chosenCategory;
    }
}
