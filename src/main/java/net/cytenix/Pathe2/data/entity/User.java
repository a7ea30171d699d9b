/*
 * Holds a user's profile as parsed by Gson, mostly as raw strings. A few getters derive values: a
 * birth date parsed from text, a house number joined with its suffix, a full name built from its
 * parts and a gender from a nullable flag.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class User {

    /**
     * A SimpleDateFormat built without a locale uses the device default locale, so the month names
     * from USER_DATE_FORMAT follow the device language. Both formatters are single shared static
     * instances.
     */
    public static final SimpleDateFormat API_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat USER_DATE_FORMAT = new SimpleDateFormat("dd MMMM yyyy");

    @SerializedName("address") protected String _address;
    @SerializedName("birthDate") protected String _birthDate;
    @SerializedName("city") protected String _city;
    @SerializedName("company") protected String _company;
    @SerializedName("country") protected String _country;
    @SerializedName("countryId") protected String _countryId;
    @SerializedName("email") protected String _email;
    @SerializedName("favoriteSite") protected String _favoriteSite;
    @SerializedName("firstName") protected String _firstName;
    @SerializedName("middleName") protected String _middleName;
    @SerializedName("houseNumber") protected String _houseNumber;
    @SerializedName("houseNumberSuffix") protected String _houseNumberSuffix;
    @SerializedName("lastName") protected String _lastName;
    @SerializedName("id") protected int _id;
    /**
     * Boxed so that a missing value stays null and getGender can report no gender instead of
     * defaulting to false.
     */
    @SerializedName("isMale") protected Boolean isMale;
    @SerializedName("phone") protected String _phone;
    @SerializedName("zipCode") protected String _zipCode;
    @SerializedName("facebookImage") protected String _facebookImage;
    @SerializedName("avatar") protected String _avatar;
    @SerializedName("cardNumber") protected String _cardNumber;

    public enum Gender {
        MALE,
        FEMALE
    }

    public String getAddress() {
        return _address;
    }

    /**
     * Returns null both for a missing birth date and for text that does not parse as
     * year-month-day; the parse error is only logged.
     */
    public Date getBirthDate() {
        if (_birthDate == null) {
            return null;
        }
        try {
            return API_DATE_FORMAT.parse(_birthDate);
        } catch (ParseException e) {
            Timber.e(e, "Cannot parse user birth date");
            return null;
        }
    }

    public String getCity() {
        return _city;
    }

    public String getCompany() {
        return _company;
    }

    public String getCountry() {
        return _country;
    }

    public String getCountryId() {
        return _countryId;
    }

    public String getEmail() {
        return _email;
    }

    public String getFavoriteSite() {
        return _favoriteSite;
    }

    /**
     * For example, 12 and A give "12 A". A null or empty number with suffix A gives "A", and 12
     * with a null or empty suffix gives "12". An empty number with a null suffix returns the empty
     * number, and two nulls return null.
     */
    public String getFullHouseNumber() {
        if (_houseNumber == null || (_houseNumber.isEmpty() && _houseNumberSuffix != null)) {
            return _houseNumberSuffix;
        } else if (_houseNumberSuffix == null || _houseNumberSuffix.isEmpty()) {
            return _houseNumber;
        }
        return _houseNumber + " " + _houseNumberSuffix;
    }

    /**
     * The middle and last names are each added after a space only when non-null; for example,
     * first X, middle null and last Y give "X Y".
     */
    public String getFullName() {
        String fullUserName = _firstName;
        if (_middleName != null) {
            fullUserName += " " + _middleName;
        }
        if (_lastName != null) {
            fullUserName += " " + _lastName;
        }
        return fullUserName;
    }

    /**
     * The raw tri-state flag: true, false, or null when the user gave none.
     */
    public Boolean getGenderBoolean() {
        return isMale;
    }

    /**
     * MALE or FEMALE from isMale; null when the user gave none.
     */
    public Gender getGender() {
        if (isMale == null) {
            return null;
        }
        return isMale ? Gender.MALE : Gender.FEMALE;
    }

    public String getFacebookImage() {
        return _facebookImage;
    }

    public String getAvatar() {
        return _avatar;
    }

    public String getCardNumber() {
        return _cardNumber;
    }

    public int getId() {
        return _id;
    }

    public String getPhone() {
        return _phone;
    }

    public String getZipCode() {
        return _zipCode;
    }

    public void setCountry(String country) {
        _country = country;
    }
}
