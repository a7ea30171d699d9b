package net.cytenix.Pathe2.data.entity;

import aa.c_2;

import java.util.List;

public class PageItem {
    /**
     * SectionType.UNKNOWN is annotated "UNKNOWN" in upper case, unlike Type.UNKNOWN, which is
     * annotated "unknown".
     */
    public enum SectionType {
        @c_2("carousel") CAROUSEL,
        @c_2("link") LINK,
        @c_2("UNKNOWN") UNKNOWN,
    }

    public enum Type {
        @c_2("nowplaying") NOW_PLAYING,
        @c_2("comingsoon") COMING_SOON,
        @c_2("vod") VOD,
        @c_2("kids") KIDS,
        @c_2("specials") SPECIALS,
        @c_2("unknown") UNKNOWN
    }

    @c_2("id")
    protected int _id;

    @c_2("url")
    protected String _url;

    @c_2("name")
    protected String _name;

    @c_2("seqNo")
    protected int _seqNo;

    @c_2("movies")
    protected List<Movie> _movies;

    @c_2("type")
    protected Type _type;

    @c_2("subtitle")
    protected String _subTitle;

    @c_2("title")
    protected String _title;

    /**
     * This is the only field without an annotation. It stays null until setSectionType() is
     * called, e.g. by MoviesPage.getItems().
     */
    SectionType _sectionType;

    public int getId() {
        return _id;
    }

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
