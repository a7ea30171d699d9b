package net.cytenix.Pathe2.events;

/**
 * The home tab was selected again.
 */
public class HomeTabSelectedEvent {
}
