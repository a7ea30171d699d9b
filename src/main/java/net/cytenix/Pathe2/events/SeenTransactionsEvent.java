/*
 * Carries one year's transaction overview together with that year, so receivers can match each
 * result to the year it was asked for.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.TransactionOverviewResult;

/**
 * The seen transactions of a year arrived.
 */
public class SeenTransactionsEvent {
    private final TransactionOverviewResult result;
    private final int year;

    public SeenTransactionsEvent(TransactionOverviewResult result, int year) {
        this.result = result;
        this.year = year;
    }

    public TransactionOverviewResult getResult() {
        return result;
    }

    public int getYear() {
        return year;
    }
}
