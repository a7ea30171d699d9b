package net.cytenix.Pathe2.events.errors;

import net.cytenix.Pathe2.events.error.ErrorEvent;

/**
 * The seat plan of the transaction could not be fetched.
 */
public class TransactionSeatPlanErrorEvent extends ErrorEvent {

    public TransactionSeatPlanErrorEvent(Throwable error) {
        super(error);
    }
}
