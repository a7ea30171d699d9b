package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.TransactionSeatPlan;

/**
 * The seat plan of the current transaction arrived.
 */
public class TransactionSeatPlanEvent {
    private final TransactionSeatPlan seatPlan;

    public TransactionSeatPlanEvent(TransactionSeatPlan seatPlan) {
        this.seatPlan = seatPlan;
    }

    public TransactionSeatPlan getSeatPlan() {
        return seatPlan;
    }
}
