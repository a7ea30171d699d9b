package com.urbanairship.automation.storage;

/**
 * Stand-in for com.urbanairship.automation.storage.ScheduleEntity of the Airship push SDK, which
 * no registry here serves: one row of the automation schedule table.
 */
public final class ScheduleEntity {
    public final String scheduleId;
    public final String group;
    public int count;

    public ScheduleEntity(String scheduleId, String group) {
        this.scheduleId = scheduleId;
        this.group = group;
    }
}
