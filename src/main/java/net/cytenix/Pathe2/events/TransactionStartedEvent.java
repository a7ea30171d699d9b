/*
 * Wraps the transaction that was just started; getTransaction gives receivers the same object that
 * was handed to the constructor.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.Transaction;

/**
 * A transaction was started.
 */
public class TransactionStartedEvent {
    private final Transaction transaction;

    public TransactionStartedEvent(Transaction transaction) {
        this.transaction = transaction;
    }

    public Transaction getTransaction() {
        return transaction;
    }
}
