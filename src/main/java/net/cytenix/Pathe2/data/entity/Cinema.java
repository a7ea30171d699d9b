package net.cytenix.Pathe2.data.entity;

import aa.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every field type must be too for a Cinema to serialize. CinemaProperty,
 * CinemaParking and CinemaRecommendation implement it.
 */
public class Cinema implements Serializable {

    @c_2(value = "address") private String _address;
    @c_2(value = "alertMessage") private String _alertMessage;
    @c_2(value = "cinemaDescription") private String _cinemaDescription;
    @c_2(value = "city") private City _city;
    @c_2(value = "cityId") private int _cityId;
    @c_2(value = "code") private String _code;
    /**
     * Primitive int, so it is 0 when unset.
     */
    @c_2(value = "distance") private int _distance;
    @c_2(value = "emailCinema") private String _emailCinema;
    @c_2(value = "emailHrm") private String _emailHrm;
    @c_2(value = "emailReservation") private String _emailReservation;
    @c_2(value = "factFigures") private List<CinemaProperty> _factFigures;
    @c_2(value = "googleMapsImage") private String _googleMapsImage;
    @c_2(value = "handicap") private List<CinemaProperty> _handicap;
    @c_2(value = "id") private int _id;
    @c_2(value = "image") private String _image;
    @c_2(value = "imaxAvailable") private String _imaxAvailable;
    /**
     * Boxed Boolean, so getPinOnly may return null. Unboxing that into a boolean throws
     * NullPointerException.
     */
    @c_2(value = "isPinOnly") private Boolean _isPinOnly;
    /**
     * Plain doubles that default to 0.0 when unset, unlike the String coordinates in
     * CinemaParking.
     */
    @c_2(value = "lat") private double _lat;
    @c_2(value = "lon") private double _lon;
    @c_2(value = "name") private String _name;
    @c_2(value = "openingHours") private List<CinemaProperty> _openingHours;
    @c_2(value = "parking") private List<CinemaParking> _parking;
    @c_2(value = "phoneNumber") private String _phoneNumber;
    @c_2(value = "phoneNumberText") private String _phoneNumberText;
    @c_2(value = "publicTransport") private List<CinemaProperty> _publicTransport;
    @c_2(value = "ratesImage") private String _ratesImage;
    @c_2(value = "recommendations") private List<CinemaRecommendation> _recommendations;
    @c_2(value = "routeDescriptionImage") private String _routeDescriptionImage;
    @c_2(value = "scannerAvailable") private String _scannerAvailable;
    @c_2(value = "siteId") private int _siteId;
    @c_2(value = "ticketSalesTypeId") private int _ticketSalesTypeId;
    @c_2(value = "vipImage") private String _vipImage;
    @c_2(value = "wallpaperImage") private String _wallpaperImage;
    @c_2(value = "wifiAnonymousAccess") private String _wifiAnonymousAccess;
    @c_2(value = "wifiShowContentLinks") private String _wifiShowContentLinks;
    @c_2(value = "zipcode") private String _zipCode;

    /**
     * Equality rests on _id alone, so two cinemas with the same id are equal even if every other
     * field differs. Because getClass is compared, a subclass instance never equals a plain
     * Cinema.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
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
     * Returns _id to stay consistent with equals. Change the two together.
     */
    @Override
    public int hashCode() {
        return _id;
    }
}
