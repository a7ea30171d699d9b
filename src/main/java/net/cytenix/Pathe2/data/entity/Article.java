/*
 * Holds one article entry as Gson fills it from JSON. Each private field is bound to a JSON key by
 * @SerializedName, and the getters read those fields back. The nested Type enum maps the lowercase
 * strings blog, spotlight and video to its constants.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class Article {

    @SerializedName(value = "imageUrl") private String _imageURL;
    @SerializedName(value = "publishDate") private String _publishDate;
    @SerializedName(value = "text") private String _text;
    @SerializedName(value = "trailerId") private int _trailerId;
    /**
     * Gson sets this to null when the JSON type string matches none of the three enum names.
     */
    @SerializedName(value = "type") private Type _type;
    @SerializedName(value = "url") private String _url;

    public String getImageURL() {
        return _imageURL;
    }

    public String getText() {
        return _text;
    }

    public int getTrailerId() {
        return _trailerId;
    }

    public Type getType() {
        return _type;
    }

    public String getUrl() {
        return _url;
    }

    enum Type {
        @SerializedName(value = "blog")      BLOG,
        @SerializedName(value = "spotlight") SPOTLIGHT,
        @SerializedName(value = "video")     VIDEO
    }
}
