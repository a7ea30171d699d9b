/*
 * Holds one section of a page as Gson reads it from JSON: its id, url, name, sequence number,
 * type, titles and list of movies. Gson fills every annotated field through its serialized name,
 * while the section type, and a replacement movie list or title, are set afterwards through the
 * setters; the getters hand back the stored values as they are.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageItem {
    /**
     * SectionType.UNKNOWN is annotated "UNKNOWN" in upper case, unlike Type.UNKNOWN, which is
     * annotated "unknown".
     */
    public enum SectionType {
        @SerializedName("carousel") CAROUSEL,
        @SerializedName("link") LINK,
        @SerializedName("UNKNOWN") UNKNOWN,
    }

    /**
     * Gson matches the JSON type string against these serialized names, and a string that matches
     * none of them leaves _type null rather than UNKNOWN.
     */
    public enum Type {
        @SerializedName("nowplaying") NOW_PLAYING,
        @SerializedName("comingsoon") COMING_SOON,
        @SerializedName("vod") VOD,
        @SerializedName("kids") KIDS,
        @SerializedName("specials") SPECIALS,
        @SerializedName("unknown") UNKNOWN
    }

    @SerializedName("id")
    protected int _id;

    @SerializedName("url")
    protected String _url;

    @SerializedName("name")
    protected String _name;

    /**
     * As a primitive it reads 0 when the JSON has no seqNo.
     */
    @SerializedName("seqNo")
    protected int _seqNo;

    @SerializedName("movies")
    protected List<Movie> _movies;

    @SerializedName("type")
    protected Type _type;

    @SerializedName("subtitle")
    protected String _subTitle;

    @SerializedName("title")
    protected String _title;

    /**
     * This is the only field without an annotation. It stays null until setSectionType() is
     * called, e.g. by MoviesPage.getItems().
     */
    SectionType _sectionType;

    public int getId() {
        return _id;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this item.
     */
    public List<Movie> getMovies() {
        return _movies;
    }

    public String getName() {
        return _name;
    }

    public SectionType getSectionType() {
        return _sectionType;
    }

    public String getSubTitle() {
        return _subTitle;
    }

    public String getTitle() {
        return _title;
    }

    public Type getType() {
        return _type;
    }

    public String getUrl() {
        return _url;
    }

    public void setMovies(List<Movie> movies) {
        this._movies = movies;
    }

    public void setSectionType(SectionType sectionType) {
        this._sectionType = sectionType;
    }

    public void setTitle(String title) {
        this._title = title;
    }
}
