package net.cytenix.Pathe2.data.entity;

import g.c.e.x.c;

/**
 * The type is kept as the raw string, with no mapping to fixed values.
 */
public class QuickSearchSpecial {

    @c(value = "id")
    protected int _id;

    @c(value = "name")
    private String _name;

    @c(value = "url")
    private String _url;

    @c(value = "type")
    private String _type;

    @c(value = "intro")
    private String _intro;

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
