package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.Movie;

/**
 * A movie was added to or removed from the watchlist.
 */
public class WatchlistChangeEvent {
    private final Movie movie;
    private final boolean add;

    public WatchlistChangeEvent(Movie movie, boolean add) {
        this.movie = movie;
        this.add = add;
    }

    public Movie getMovie() {
        return movie;
    }

    public boolean isAdd() {
        return add;
    }
}
