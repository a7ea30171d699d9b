package net.cytenix.Pathe2.data.entity;

import g.c.e.x.c;

/**
 * The int id reads as 0 when never set. The body and url can be null.
 */
public class QuickSearchFaq {
    @c(value = "id")
    protected int _id;

    @c(value = "title")
    private String _title;

    @c(value = "body")
    private String _body;

    @c(value = "url")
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
