/*
 * Holds one FAQ entry from a quick search, with Gson filling id, title, body and url from the JSON
 * keys named on each field, returned as is.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class QuickSearchFaq {
    @SerializedName(value = "id")
    protected int _id;

    @SerializedName(value = "title")
    private String _title;

    @SerializedName(value = "body")
    private String _body;

    @SerializedName(value = "url")
    private String _url;

    public String getBody() {
        return _body;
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
