package net.cytenix.Pathe2.events;

/**
 * The menu is to be fetched again.
 */
public class MenuReloadEvent {
}
