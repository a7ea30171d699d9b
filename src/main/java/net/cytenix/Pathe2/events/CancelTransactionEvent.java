package net.cytenix.Pathe2.events;

/**
 * Posted (sticky) once the current transaction was cancelled.
 */
public class CancelTransactionEvent {
}
