package net.cytenix.Pathe2.events;

/**
 * A rating of a watched movie was sent.
 */
public class RatingSubmittedEvent {
}
