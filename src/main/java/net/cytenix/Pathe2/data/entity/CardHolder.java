package net.cytenix.Pathe2.data.entity;

import aa.c_2;

public class CardHolder {

    @c_2(value = "company") private String _company;
    /**
     * Kept as the raw String. Nothing here parses or checks its format.
     */
    @c_2(value = "dateOfBirth") private String _dateOfBirth;
    @c_2(value = "favoriteSite") private String _favoriteSite;
    @c_2(value = "name") private String _name;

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
