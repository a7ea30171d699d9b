package net.cytenix.Pathe2.events.errors;

import net.cytenix.Pathe2.events.error.ErrorEvent;

/**
 * The tickets on sale for a show could not be fetched.
 */
public class ScheduleTicketsErrorEvent extends ErrorEvent {

    public ScheduleTicketsErrorEvent(Throwable error) {
        super(error);
    }
}
