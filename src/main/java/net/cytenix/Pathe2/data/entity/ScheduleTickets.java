package net.cytenix.Pathe2.data.entity;

import aa.JsonName;

import java.util.List;

import lf.DateTime;

/**
 * Ticket options for one showing. The chosen category index is client state, not JSON.
 */
public class ScheduleTickets {
    @JsonName("categories")
    protected List<TicketCategory> _categories;
    @JsonName("cinemaName")
    protected String _cinemaName;
    @JsonName("maxTickets")
    protected int _maxTickets;
    @JsonName("movieName")
    protected String _movieName;
    @JsonName("pAge")
    protected String _pAge;
    @JsonName("runtime")
    protected int _runTime;
    @JsonName("screenName")
    protected String _screenName;
    @JsonName("seated")
    protected boolean _seated;
    @JsonName("showTime")
    protected DateTime _showTime;
    @JsonName("soldOut")
    protected boolean _soldOut;
    @JsonName("specialName")
    protected String _specialName;
    @JsonName("ticketsAvailable")
    protected int _ticketsAvailable;
    @JsonName("unavailable")
    protected boolean _unavailable;
    /**
     * Starts at the first category, and the setter does no range check.
     */
    private int _chosenCategory = 0;

    public String getAge() {
        return _pAge;
    }

    public List<TicketCategory> getCategories() {
        return _categories;
    }

    public int getChosenPosition() {
        return _chosenCategory;
    }

    public String getCinemaName() {
        return _cinemaName;
    }

    /**
     * Returns null when there are no categories or the index is past the end. A negative index
     * throws from List.get.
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

    public DateTime getShowTime() {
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
     * Must be non-negative. Values at or beyond the list size make getCurrentCategory return null.
     */
    public void setChosenCategory(int chosenCategory) {
        _chosenCategory = chosenCategory;
    }
}
