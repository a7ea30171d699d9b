package net.cytenix.Pathe2.events.error;

/**
 * A schedule list could not be fetched.
 */
public class ScheduleListErrorEvent extends ErrorEvent {

    public ScheduleListErrorEvent(Throwable error) {
        super(error);
    }
}
