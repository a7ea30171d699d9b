package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.Cinema;

/**
 * A cinema was clicked: its detail screen opens.
 */
public class CinemaClickedEvent {
    private final Cinema cinema;

    public CinemaClickedEvent(Cinema cinema) {
        this.cinema = cinema;
    }

    public Cinema getCinema() {
        return cinema;
    }
}
