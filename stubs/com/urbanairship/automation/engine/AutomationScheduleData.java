package com.urbanairship.automation.engine;

/**
 * Stand-in for com.urbanairship.automation.engine.AutomationScheduleData of the Airship push SDK,
 * which no registry here serves: the data of a schedule: its id, group and trigger count.
 */
public final class AutomationScheduleData {
    public final String scheduleId;
    public final String group;
    public final int triggerCount;

    public AutomationScheduleData(String scheduleId, String group, int triggerCount) {
        this.scheduleId = scheduleId;
        this.group = group;
        this.triggerCount = triggerCount;
    }
}
