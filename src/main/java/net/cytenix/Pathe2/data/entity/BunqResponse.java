package net.cytenix.Pathe2.data.entity;

import aa.c_2;

/**
 * Getters only. Every field is a String and stays null when unset.
 */
public class BunqResponse {

    @c_2(value = "appUrl") private String _appUrl;
    @c_2(value = "contentType") private String _contentType;
    @c_2(value = "image") private String _image;

    public String getAppUrl() {
        return _appUrl;
    }

    public String getContentType() {
        return _contentType;
    }

    public String getImage() {
        return _image;
    }
}
