/*
 * Menu entry read from JSON, whose url is either a web link or one of the action strings in
 * MenuAction. getAction maps the url back to an action by exact string match. The constructor that
 * takes an action and a name stores the action's string as the url, so getAction finds that action
 * again. MenuItem$$Parcelable reads and writes these fields directly.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class MenuItem {
    public enum MenuAction {
        @SerializedName("action:showHome") SHOW_HOME("action:showHome"),
        @SerializedName("action:showMovies") SHOW_MOVIES("action:showMovies"),
        @SerializedName("action:showMovie") SHOW_MOVIE("action:showMovie"),
        @SerializedName("action:showTimeAndTickets") SHOW_TIMES_AND_TICKETS("action:showTimeAndTickets"),
        @SerializedName("action:showCinemas") SHOW_CINEMAS("action:showCinemas"),
        @SerializedName("action:showCinema") SHOW_CINEMA("action:showCinema"),
        @SerializedName("action:showEvents") SHOW_EVENTS("action:showEvents"),
        @SerializedName("action:showProducts") SHOW_PRODUCTS("action:showProducts"),
        @SerializedName("action:showKids") SHOW_KIDS("action:showKids"),
        @SerializedName("action:showVod") SHOW_VOD("action:showVod"),
        @SerializedName("action:showTrailers") SHOW_TRAILERS("action:showTrailers"),
        @SerializedName("action:showMytickets") SHOW_MYTICKETS("action:showMytickets"),
        @SerializedName("action:showMaintenance") SHOW_MAINTENANCE("action:showMaintenance"),
        SHOW_CARD("action:showCard"),
        SHOW_MORE_MENU_ITEMS("action:showMoreMenuItems"),
        SHOW_ACTUAL("action:showActual"),
        SHOW_COMING_SOON("action:showComingSoon"),
        SHOW_FRIEND_REQUESTS("action:showFriendRequests"),
        @SerializedName("unknown") UNKNOWN("unknown"),;

        private String _serialisedName;

        MenuAction(final String serialisedName) {
            _serialisedName = serialisedName;
        }

        public String getSerialisedName() {
            return _serialisedName;
        }
    }

    @SerializedName("seqno")
    protected String _seqno;

    @SerializedName("name")
    protected String _name;

    @SerializedName("title")
    protected String _title;

    protected Boolean _isLast;

    @SerializedName("id")
    protected int _id;

    @SerializedName("url")
    protected String _url;

    @SerializedName("openInNewWindow")
    protected int _openInNewWindow;

    public MenuItem() {
    }

    public MenuItem(final MenuAction action, final String name) {
        this._url = action.getSerialisedName();
        this._name = name;
    }

    public MenuItem(final String title, final String url) {
        this._title = title;
        this._url = url;
    }

    /**
     * Compares the url with each action's string in declaration order. "action:showMovies" gives
     * SHOW_MOVIES, while a web address or an unlisted action gives null.
     */
    public MenuAction getAction() {
        for (MenuAction action : MenuAction.values()) {
            if (_url.equals(action.getSerialisedName())) {
                return action;
            }
        }

        return null;
    }

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public String getSeqno() {
        return _seqno;
    }

    public String getTitle() {
        return _title;
    }

    public String getUrl() {
        return _url;
    }

    public boolean isLast() {
        return _isLast;
    }

    /**
     * The JSON carries this as an int; any nonzero value counts as true.
     */
    public boolean openInNewWindow() {
        return _openInNewWindow != 0;
    }

    public void setIsLast(final Boolean isLast) {
        this._isLast = isLast;
    }

    public void setTitle(final String title) {
        this._title = title;
    }
}
