/*
 * Wraps a Cinema for listeners. The final field is set at construction and returned unchanged.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.Cinema;

/**
 * The details of a cinema arrived.
 */
public class CinemaDetailsEvent {
    private final Cinema cinema;

    public CinemaDetailsEvent(Cinema cinema) {
        this.cinema = cinema;
    }

    public Cinema getCinema() {
        return cinema;
    }
}
