/*
 * Gson-filled pair of a movie id and a rating value, read from the "movieId" and "rating" keys.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class Rating {
    @SerializedName("movieId")
    protected int _movieId;
    @SerializedName("rating")
    protected int _rating;


    public int getMovieId() {
        return _movieId;
    }


    public int getRating() {
        return _rating;
    }
}
