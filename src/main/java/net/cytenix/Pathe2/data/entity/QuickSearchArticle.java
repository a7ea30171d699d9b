/*
 * Holds one article hit from a quick search, with Gson filling id, title, description and url from
 * the JSON keys named on each field; the getters return them unchanged.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class QuickSearchArticle {
    @SerializedName(value = "id")
    protected int _id;

    @SerializedName(value = "title")
    private String _title;

    @SerializedName(value = "description")
    private String _description;

    @SerializedName(value = "url")
    private String _url;

    public String getDescription() {
        return _description;
    }

    public int getId() {
        return _id;
    }


    public String getTitle() {
        return _title;
    }

    public String getUrl() {
        return _url;
    }
}
