/*
 * Wraps the current transaction for receivers; getTransaction returns the object given to the
 * constructor, not a copy.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.Transaction;

/**
 * The current transaction arrived.
 */
public class TransactionEvent {
    private final Transaction transaction;

    public TransactionEvent(Transaction transaction) {
        this.transaction = transaction;
    }

    public Transaction getTransaction() {
        return transaction;
    }
}
