package net.cytenix.Pathe2.events.error;

/**
 * The details of a movie could not be fetched.
 */
public class MovieDetailsErrorEvent extends ErrorEvent {

    public MovieDetailsErrorEvent(Throwable error) {
        super(error);
    }
}
