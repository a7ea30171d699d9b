/*
 * Represents one titled key/value entry, the element type of Cinema's facts, handicap, opening
 * hours and public transport lists. Gson fills id, key, seqno, title and value from JSON, and the
 * getters expose key, title and value.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CinemaProperty implements Serializable {

    @SerializedName(value = "id") private int _id;
    @SerializedName(value = "key") private String _key;
    @SerializedName(value = "seqno") private int _seqno;
    @SerializedName(value = "title") private String _title;
    @SerializedName(value = "value") private String _value;

    public String getKey() {
        return _key;
    }

    public String getTitle() {
        return _title;
    }

    public String getValue() {
        return _value;
    }
}
