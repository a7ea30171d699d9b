/*
 * Carries three strings, appUrl, contentType and image, which Gson reads from a JSON response into
 * private fields and the getters return.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class BunqResponse {

    @SerializedName(value = "appUrl") private String _appUrl;
    @SerializedName(value = "contentType") private String _contentType;
    @SerializedName(value = "image") private String _image;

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
