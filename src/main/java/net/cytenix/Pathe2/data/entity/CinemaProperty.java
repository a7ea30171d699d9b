package net.cytenix.Pathe2.data.entity;

import aa.c_2;

import java.io.Serializable;

public class CinemaProperty implements Serializable {

    @c_2(value = "id") private int _id;
    @c_2(value = "key") private String _key;
    /**
     * _id and _seqno have no getters, and nothing in this class sorts by _seqno.
     */
    @c_2(value = "seqno") private int _seqno;
    @c_2(value = "title") private String _title;
    @c_2(value = "value") private String _value;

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
