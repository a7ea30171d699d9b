/*
 * Holds one Vod hit from a quick search, filled by Gson from JSON; it carries both an id and a
 * separate vodId, and unlike QuickSearchMovie returns its release date as the raw string.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class QuickSearchVod {
    @SerializedName(value = "id")
    protected int _id;

    @SerializedName(value = "vodId")
    protected int _vodId;

    @SerializedName(value = "name")
    private String _name;

    @SerializedName(value = "releaseDate")
    private String _releaseDate;

    @SerializedName(value = "thumb")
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
