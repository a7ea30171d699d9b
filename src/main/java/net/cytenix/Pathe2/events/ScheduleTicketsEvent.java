package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.ScheduleTickets;

/**
 * The tickets on sale for a show arrived.
 */
public class ScheduleTicketsEvent {
    private final ScheduleTickets scheduleTickets;

    public ScheduleTicketsEvent(ScheduleTickets scheduleTickets) {
        this.scheduleTickets = scheduleTickets;
    }

    public ScheduleTickets getScheduleTickets() {
        return scheduleTickets;
    }
}
