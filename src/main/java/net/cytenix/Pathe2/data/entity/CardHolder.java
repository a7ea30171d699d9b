/*
 * Card owner details nested in a Card under "cardHolder". All four fields are Strings mapped to
 * Gson keys, and each getter returns the stored value, which is null when the key was absent from
 * the JSON.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class CardHolder {

    @SerializedName(value = "company") private String _company;
    /**
     * Kept as the raw String. Nothing here parses or checks its format.
     */
    @SerializedName(value = "dateOfBirth") private String _dateOfBirth;
    @SerializedName(value = "favoriteSite") private String _favoriteSite;
    @SerializedName(value = "name") private String _name;

    public String getCompany() {
        return _company;
    }

    public String getDateOfBirth() {
        return _dateOfBirth;
    }

    public String getFavoriteSite() {
        return _favoriteSite;
    }

    public String getName() {
        return _name;
    }
}
