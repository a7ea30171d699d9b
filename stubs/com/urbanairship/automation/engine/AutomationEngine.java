package com.urbanairship.automation.engine;

/**
 * Stand-in for com.urbanairship.automation.engine.AutomationEngine of the Airship push SDK, which
 * no registry here serves: the automation engine.
 */
public final class AutomationEngine {
    /** The schedule data after preparing: its trigger count goes up when it was prepared. */
    public static Object y(SchedulePrepareResult result, AutomationEngine engine, AutomationScheduleData previous, AutomationScheduleData current) {
        if (!result.prepared) return previous;
        return new AutomationScheduleData(current.scheduleId, current.group, previous.triggerCount + 1);
    }
}
