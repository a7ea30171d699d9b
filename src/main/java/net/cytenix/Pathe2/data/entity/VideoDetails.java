/*
 * Gson fills this with a movie, a trailer and a type string; each getter returns its stored field
 * unchanged, null when the key is absent.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class VideoDetails {

    /**
     * Either capitalisation of the key fills _movie.
     */
    @SerializedName(value = "Movie", alternate = "movie") private Movie _movie;
    @SerializedName("trailer") private Trailer _trailer;
    /**
     * Kept as the raw JSON string, with no conversion to constants.
     */
    @SerializedName("type") private String _type;

    public Movie getMovie() {
        return _movie;
    }

    public Trailer getTrailer() {
        return _trailer;
    }

    public String getType() {
        return _type;
    }
}
