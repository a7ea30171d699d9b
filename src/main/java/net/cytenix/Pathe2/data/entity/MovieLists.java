package net.cytenix.Pathe2.data.entity;

import aa.c_2;

import java.util.List;

/**
 * No list is initialised here, so each getter may return null.
 */
public class MovieLists {
    @c_2("now")
    protected List<Movie> _nowPlaying;

    @c_2("comingSoon")
    protected List<Movie> _comingSoon;

    @c_2("kids")
    protected List<Movie> _kids;

    @c_2("specials")
    protected List<Movie> _specials;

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
