package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.ScheduleDay;

/**
 * A day of the schedule was picked.
 */
public class DayEvent {
    private final ScheduleDay day;

    public DayEvent(ScheduleDay day) {
        this.day = day;
    }

    public ScheduleDay getDay() {
        return day;
    }
}
