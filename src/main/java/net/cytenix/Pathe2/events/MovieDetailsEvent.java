package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.Movie;

/**
 * The details of a movie arrived.
 */
public class MovieDetailsEvent {
    private final Movie movie;

    public MovieDetailsEvent(Movie movie) {
        this.movie = movie;
    }

    public Movie getMovie() {
        return movie;
    }
}
