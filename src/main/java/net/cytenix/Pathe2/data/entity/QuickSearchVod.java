package net.cytenix.Pathe2.data.entity;

import g.c.e.x.c;

/**
 * _id and _vodId are separate values. The release date is returned as the raw string and is not
 * parsed, unlike QuickSearchMovie.
 */
public class QuickSearchVod {
    @c(value = "id")
    protected int _id;

    @c(value = "vodId")
    protected int _vodId;

    @c(value = "name")
    private String _name;

    @c(value = "releaseDate")
    private String _releaseDate;

    @c(value = "thumb")
    private String _thumb;

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public String getReleaseDate() {
        return _releaseDate;
    }

    public String getThumb() {
        return _thumb;
    }

    public int getVodId() {
        return _vodId;
    }
}
