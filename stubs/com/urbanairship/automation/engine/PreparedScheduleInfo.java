package com.urbanairship.automation.engine;

/**
 * Stand-in for com.urbanairship.automation.engine.PreparedScheduleInfo of the Airship push SDK,
 * which no registry here serves: a schedule ready to be shown: its id.
 */
public final class PreparedScheduleInfo {
    public final String scheduleId;

    public PreparedScheduleInfo(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
