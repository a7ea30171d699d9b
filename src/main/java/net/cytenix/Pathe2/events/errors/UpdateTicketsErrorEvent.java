package net.cytenix.Pathe2.events.errors;

import net.cytenix.Pathe2.events.error.ErrorEvent;

/**
 * The tickets of the transaction could not be updated.
 */
public class UpdateTicketsErrorEvent extends ErrorEvent {

    public UpdateTicketsErrorEvent(Throwable error) {
        super(error);
    }
}
