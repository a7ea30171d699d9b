/*
 * Reports whether deleting a seen transaction worked, together with that transaction's id, so
 * receivers can tell which row the result belongs to.
 */
package net.cytenix.Pathe2.events;

import java.math.BigInteger;

/**
 * The result of deleting a seen transaction.
 */
public class SeenDeleteResultEvent {
    private final boolean success;
    private final BigInteger transactionId;

    public SeenDeleteResultEvent(boolean success, BigInteger transactionId) {
        this.success = success;
        this.transactionId = transactionId;
    }

    public boolean isSuccess() {
        return success;
    }

    public BigInteger getTransactionId() {
        return transactionId;
    }
}
