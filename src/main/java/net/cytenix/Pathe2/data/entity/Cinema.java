/*
 * Holds one cinema's details as Gson reads them from JSON, including nested property, parking and
 * recommendation lists and a nested City. Identity rests on the numeric id alone: equals and
 * hashCode both use it. As a result, two instances with the same id but different names or lists
 * count as the same cinema in sets and maps. The class implements Serializable for Java
 * serialization.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Cinema implements Serializable {

    @SerializedName(value = "address") private String _address;
    @SerializedName(value = "alertMessage") private String _alertMessage;
    @SerializedName(value = "cinemaDescription") private String _cinemaDescription;
    /**
     * A nested City, which itself holds a list of Cinema objects, so the JSON can nest cinemas
     * inside a cinema's city.
     */
    @SerializedName(value = "city") private City _city;
    @SerializedName(value = "cityId") private int _cityId;
    @SerializedName(value = "code") private String _code;
    /**
     * Primitive, so a missing distance reads as 0, and getDistance cannot tell that apart from a
     * real distance of 0.
     */
    @SerializedName(value = "distance") private int _distance;
    @SerializedName(value = "emailCinema") private String _emailCinema;
    @SerializedName(value = "emailHrm") private String _emailHrm;
    @SerializedName(value = "emailReservation") private String _emailReservation;
    @SerializedName(value = "factFigures") private List<CinemaProperty> _factFigures;
    @SerializedName(value = "googleMapsImage") private String _googleMapsImage;
    @SerializedName(value = "handicap") private List<CinemaProperty> _handicap;
    @SerializedName(value = "id") private int _id;
    @SerializedName(value = "image") private String _image;
    @SerializedName(value = "imaxAvailable") private String _imaxAvailable;
    /**
     * Boxed Boolean, so it stays null when the JSON omits isPinOnly, and getPinOnly returns that
     * null rather than false.
     */
    @SerializedName(value = "isPinOnly") private Boolean _isPinOnly;
    /**
     * Primitive coordinates remain 0.0 when the JSON omits lat or lon, since Gson leaves fields
     * for missing keys untouched.
     */
    @SerializedName(value = "lat") private double _lat;
    @SerializedName(value = "lon") private double _lon;
    @SerializedName(value = "name") private String _name;
    @SerializedName(value = "openingHours") private List<CinemaProperty> _openingHours;
    @SerializedName(value = "parking") private List<CinemaParking> _parking;
    @SerializedName(value = "phoneNumber") private String _phoneNumber;
    @SerializedName(value = "phoneNumberText") private String _phoneNumberText;
    @SerializedName(value = "publicTransport") private List<CinemaProperty> _publicTransport;
    @SerializedName(value = "ratesImage") private String _ratesImage;
    @SerializedName(value = "recommendations") private List<CinemaRecommendation> _recommendations;
    @SerializedName(value = "routeDescriptionImage") private String _routeDescriptionImage;
    @SerializedName(value = "scannerAvailable") private String _scannerAvailable;
    @SerializedName(value = "siteId") private int _siteId;
    @SerializedName(value = "ticketSalesTypeId") private int _ticketSalesTypeId;
    @SerializedName(value = "vipImage") private String _vipImage;
    @SerializedName(value = "wallpaperImage") private String _wallpaperImage;
    @SerializedName(value = "wifiAnonymousAccess") private String _wifiAnonymousAccess;
    @SerializedName(value = "wifiShowContentLinks") private String _wifiShowContentLinks;
    @SerializedName(value = "zipcode") private String _zipCode;

    /**
     * Two cinemas are equal when they are the same class and share an id; names, addresses and
     * lists are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // Cinema, even with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Cinema cinema = (Cinema) o;

        return _id == cinema._id;
    }

    public String getAddress() {
        return _address;
    }

    public String getAlertMessage() {
        return _alertMessage;
    }

    public City getCity() {
        return _city;
    }

    public int getCityId() {
        return _cityId;
    }

    public String getCode() {
        return _code;
    }

    public int getDistance() {
        return _distance;
    }

    public List<CinemaProperty> getFactFigures() {
        return _factFigures;
    }

    public List<CinemaProperty> getHandicap() {
        return _handicap;
    }

    public int getId() {
        return _id;
    }

    public String getImage() {
        return _image;
    }

    public double getLat() {
        return _lat;
    }

    public double getLon() {
        return _lon;
    }

    public String getName() {
        return _name;
    }

    public List<CinemaProperty> getOpeningHours() {
        return _openingHours;
    }

    public List<CinemaParking> getParking() {
        return _parking;
    }

    public Boolean getPinOnly() {
        return _isPinOnly;
    }

    public List<CinemaProperty> getPublicTransport() {
        return _publicTransport;
    }

    public List<CinemaRecommendation> getRecommendations() {
        return _recommendations;
    }

    public String getZipCode() {
        return _zipCode;
    }

    /**
     * Returns the id itself, which agrees with equals: equal ids give equal hashes, and id 42
     * hashes to 42.
     */
    @Override
    public int hashCode() {
        return _id;
    }
}
