/*
 * Carries the status response of the current transaction to receivers; getStatus returns the
 * response object exactly as it was passed in.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.TransactionStatusResponse;

/**
 * The status of the current transaction arrived.
 */
public class TransactionStatusEvent {
    private final TransactionStatusResponse status;

    public TransactionStatusEvent(TransactionStatusResponse status) {
        this.status = status;
    }

    public TransactionStatusResponse getStatus() {
        return status;
    }
}
