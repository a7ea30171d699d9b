package net.cytenix.Pathe2.events.errors;

import net.cytenix.Pathe2.events.error.ErrorEvent;

/**
 * A transaction could not be started or fetched.
 */
public class TransactionErrorEvent extends ErrorEvent {

    public TransactionErrorEvent(Throwable error) {
        super(error);
    }
}
