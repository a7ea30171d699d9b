package com.urbanairship.iam;

import com.urbanairship.automation.engine.PreparedScheduleInfo;

/**
 * Stand-in for com.urbanairship.iam.InAppMessageAutomationExecutor of the Airship push SDK, which
 * no registry here serves: shows prepared in-app schedules; only its log messages.
 */
public final class InAppMessageAutomationExecutor {
    public static Object a(PreparedScheduleInfo info) { return "Displaying " + info.scheduleId; }
    public static Object b(PreparedScheduleInfo info) { return "Displayed " + info.scheduleId; }
    public static Object c(PreparedScheduleInfo info) { return "Not ready: " + info.scheduleId; }
}
