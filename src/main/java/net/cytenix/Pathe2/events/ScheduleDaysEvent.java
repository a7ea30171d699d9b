/*
 * Carries the list of schedule days to receivers; getDays returns the list that was passed in, not
 * a copy.
 */
package net.cytenix.Pathe2.events;

import java.util.List;
import net.cytenix.Pathe2.data.entity.ScheduleDay;

/**
 * The days with a schedule arrived.
 */
public class ScheduleDaysEvent {
    private final List<ScheduleDay> days;

    public ScheduleDaysEvent(List<ScheduleDay> days) {
        this.days = days;
    }

    public List<ScheduleDay> getDays() {
        return days;
    }
}
