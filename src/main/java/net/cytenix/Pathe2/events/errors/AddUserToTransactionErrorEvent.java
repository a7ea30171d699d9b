package net.cytenix.Pathe2.events.errors;

import net.cytenix.Pathe2.events.error.ErrorEvent;

/**
 * The user could not be added to the transaction.
 */
public class AddUserToTransactionErrorEvent extends ErrorEvent {

    public AddUserToTransactionErrorEvent(Throwable error) {
        super(error);
    }
}
