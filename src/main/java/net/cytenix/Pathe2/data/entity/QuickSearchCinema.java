package net.cytenix.Pathe2.data.entity;

import g.c.e.x.c;

/**
 * The int ids read as 0 when never set. Only id, name and city are exposed.
 */
public class QuickSearchCinema {
    @c(value = "id")
    protected int _id;

    @c(value = "name")
    private String _name;

    @c(value = "code")
    private String _code;

    @c(value = "city_id")
    protected int _cityId;

    @c(value = "city")
    private String _city;

    public String getCity() {
        return _city;
    }

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }
}
