/*
 * Wraps one fetched schedule list for receivers; getScheduleList returns the same object that was
 * handed to the constructor.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.ScheduleList;

/**
 * A schedule list arrived.
 */
public class ScheduleListEvent {
    private final ScheduleList scheduleList;

    public ScheduleListEvent(ScheduleList scheduleList) {
        this.scheduleList = scheduleList;
    }

    public ScheduleList getScheduleList() {
        return scheduleList;
    }
}
