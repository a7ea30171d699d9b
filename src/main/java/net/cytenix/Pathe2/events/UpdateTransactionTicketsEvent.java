/*
 * Carries the transaction whose tickets were updated, together with the updateCategory flag. Both
 * values are stored as given and read back through getTransaction and shouldUpdateCategory.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.Transaction;

/**
 * The tickets of the current transaction were updated.
 */
public class UpdateTransactionTicketsEvent {
    private final Transaction transaction;
    private final boolean updateCategory;

    public UpdateTransactionTicketsEvent(Transaction transaction, boolean updateCategory) {
        this.transaction = transaction;
        this.updateCategory = updateCategory;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public boolean shouldUpdateCategory() {
        return updateCategory;
    }
}
