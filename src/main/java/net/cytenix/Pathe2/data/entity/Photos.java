/*
 * Gson fills _photo from "photo"; Photos$$Parcelable writes and reads it directly.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class Photos {
    @SerializedName(value = "photo")
    protected String _photo;

    public String getPhoto() {
        return _photo;
    }
}
