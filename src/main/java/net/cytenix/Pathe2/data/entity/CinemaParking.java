package net.cytenix.Pathe2.data.entity;

import aa.c_2;

import java.io.Serializable;

public class CinemaParking implements Serializable {

    @c_2(value = "address") private String _address;
    @c_2(value = "alertMessage") private String _alertMessage;
    @c_2(value = "googleMapsImage") private String _googleMapsImage;
    @c_2(value = "id") private int _id;
    /**
     * Coordinates are Strings here and have no getters. _rate is a float that defaults to 0 when
     * unset.
     */
    @c_2(value = "lat") private String _lat;
    @c_2(value = "long") private String _long;
    @c_2(value = "name") private String _name;
    @c_2(value = "rate") private float _rate;
    @c_2(value = "remarks") private String _remarks;
    @c_2(value = "zipcodeCity") private String _zipcodeCity;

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
