package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.Movie;

/**
 * A movie was clicked: its detail screen opens.
 */
public class MovieSelectedEvent {
    private final Movie movie;

    public MovieSelectedEvent(Movie movie) {
        this.movie = movie;
    }

    public Movie getMovie() {
        return movie;
    }
}
