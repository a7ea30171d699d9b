/*
 * Holds four flags fixed at construction, each read through one getter. shouldSkipDialog returns
 * the skip flag. hasSubscription, hasVouchers and hasTickets report what the account still holds,
 * in the same order as the constructor arguments.
 */
package net.cytenix.Pathe2.events;

/**
 * What deleting the account would lose: the answer of the account-deletion check.
 */
public class DeleteAccountInfo {
    private final boolean skipDialog;
    private final boolean subscription;
    private final boolean vouchers;
    private final boolean tickets;

    public DeleteAccountInfo(boolean skipDialog, boolean subscription, boolean vouchers, boolean tickets) {
        this.skipDialog = skipDialog;
        this.subscription = subscription;
        this.vouchers = vouchers;
        this.tickets = tickets;
    }

    public boolean shouldSkipDialog() {
        return skipDialog;
    }

    public boolean hasSubscription() {
        return subscription;
    }

    public boolean hasVouchers() {
        return vouchers;
    }

    public boolean hasTickets() {
        return tickets;
    }
}
