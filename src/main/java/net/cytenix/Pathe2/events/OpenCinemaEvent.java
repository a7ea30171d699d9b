package net.cytenix.Pathe2.events;

/**
 * A cinema of the search results is to be opened.
 */
public class OpenCinemaEvent {
    private final int cinemaId;

    public OpenCinemaEvent(int cinemaId) {
        this.cinemaId = cinemaId;
    }

    public int getCinemaId() {
        return cinemaId;
    }
}
