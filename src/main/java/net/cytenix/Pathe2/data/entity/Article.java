package net.cytenix.Pathe2.data.entity;

import aa.c_2;

public class Article {

    @c_2(value = "imageUrl") private String _imageURL;
    /**
     * Has no getter, and nothing in this class reads it.
     */
    @c_2(value = "publishDate") private String _publishDate;
    @c_2(value = "text") private String _text;
    @c_2(value = "trailerId") private int _trailerId;
    @c_2(value = "type") private Type _type;
    @c_2(value = "url") private String _url;

    public String getImageURL() {
        return _imageURL;
    }

    public String getText() {
        return _text;
    }

    /**
     * Primitive int, so it is 0 when no trailer id was set.
     */
    public int getTrailerId() {
        return _trailerId;
    }

    public Type getType() {
        return _type;
    }

    public String getUrl() {
        return _url;
    }

    /**
     * Package-private, so code outside this package can call getType but cannot name these
     * constants.
     */
    enum Type {
        @c_2(value = "blog")      BLOG,
        @c_2(value = "spotlight") SPOTLIGHT,
        @c_2(value = "video")     VIDEO
    }
}
