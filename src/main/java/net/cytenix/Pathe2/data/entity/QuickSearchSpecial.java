/*
 * Gson fills the fields from the id, name, url, type and intro JSON keys, and each getter returns
 * its field unchanged, so a missing string key stays null.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The type is kept as the raw string, with no mapping to fixed values.
 */
public class QuickSearchSpecial {

    @SerializedName(value = "id")
    protected int _id;

    @SerializedName(value = "name")
    private String _name;

    @SerializedName(value = "url")
    private String _url;

    @SerializedName(value = "type")
    private String _type;

    @SerializedName(value = "intro")
    private String _intro;

    /**
     * An absent id reads as 0, the same as a sent zero.
     */
    public int getId() {
        return _id;
    }

    public String getIntro() {
        return _intro;
    }

    public String getName() {
        return _name;
    }

    public String getType() {
        return _type;
    }

    public String getUrl() {
        return _url;
    }
}
