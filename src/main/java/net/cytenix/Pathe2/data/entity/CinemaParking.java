/*
 * One parking option for a Cinema, which lists these under "parking". It is Serializable so a
 * serialized Cinema keeps its parking list, and its String, int and float fields need no extra
 * work for that.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CinemaParking implements Serializable {

    @SerializedName(value = "address") private String _address;
    @SerializedName(value = "alertMessage") private String _alertMessage;
    @SerializedName(value = "googleMapsImage") private String _googleMapsImage;
    /**
     * Cinema compares by id, but this class keeps Object's equals, so two entries with the same
     * _id are still unequal.
     */
    @SerializedName(value = "id") private int _id;
    /**
     * Coordinates are Strings here and have no getters. _rate is a float that defaults to 0 when
     * unset.
     */
    @SerializedName(value = "lat") private String _lat;
    @SerializedName(value = "long") private String _long;
    @SerializedName(value = "name") private String _name;
    @SerializedName(value = "rate") private float _rate;
    @SerializedName(value = "remarks") private String _remarks;
    @SerializedName(value = "zipcodeCity") private String _zipcodeCity;

    public String getAddress() {
        return _address;
    }

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public float getRate() {
        return _rate;
    }

    public String getRemarks() {
        return _remarks;
    }

    public String getZipcodeCity() {
        return _zipcodeCity;
    }
}
