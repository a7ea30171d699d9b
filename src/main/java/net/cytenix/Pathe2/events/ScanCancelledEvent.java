package net.cytenix.Pathe2.events;

/**
 * The scan of a code was cancelled.
 */
public class ScanCancelledEvent {
}
