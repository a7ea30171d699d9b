package net.cytenix.Pathe2.data.entity;

import g.c.e.x.c;

/**
 * The int id reads as 0 when never set. The string fields stay null.
 */
public class QuickSearchArticle {
    @c(value = "id")
    protected int _id;

    @c(value = "title")
    private String _title;

    @c(value = "description")
    private String _description;

    @c(value = "url")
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
