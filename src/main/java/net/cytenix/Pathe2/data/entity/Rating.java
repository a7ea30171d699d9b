package net.cytenix.Pathe2.data.entity;

import aa.JsonName;

/**
 * A movie's rating; both values are read from JSON as ints.
 */
public class Rating {
    @JsonName("movieId")
    protected int _movieId;
    @JsonName("rating")
    protected int _rating;


    public int getMovieId() {
        return _movieId;
    }


    public int getRating() {
        return _rating;
    }
}
