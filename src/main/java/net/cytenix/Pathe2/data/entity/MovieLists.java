/*
 * Holds the movie lists parsed from the JSON keys now, comingSoon, kids and specials, and hands
 * each back through its own getter.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No list is initialised here, so each getter may return null.
 */
public class MovieLists {
    @SerializedName("now")
    protected List<Movie> _nowPlaying;

    @SerializedName("comingSoon")
    protected List<Movie> _comingSoon;

    @SerializedName("kids")
    protected List<Movie> _kids;

    @SerializedName("specials")
    protected List<Movie> _specials;

    /**
     * Each getter returns the stored list itself, so a caller's changes to it show through later
     * calls.
     */
    public List<Movie> getComingSoonMovies() {
        return _comingSoon;
    }

    public List<Movie> getKidsMovies() {
        return _kids;
    }

    public List<Movie> getNowPlayingMovies() {
        return _nowPlaying;
    }

    public List<Movie> getSpecialsMovies() {
        return _specials;
    }
}
