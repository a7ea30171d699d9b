/*
 * Holds one cinema hit from a quick search, filled by Gson from the JSON keys on each field; code
 * and city id are read from JSON but have no getter here.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class QuickSearchCinema {
    @SerializedName(value = "id")
    protected int _id;

    @SerializedName(value = "name")
    private String _name;

    @SerializedName(value = "code")
    private String _code;

    @SerializedName(value = "city_id")
    protected int _cityId;

    @SerializedName(value = "city")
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
