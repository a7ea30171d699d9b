package com.urbanairship.iam;

import com.urbanairship.automation.engine.PreparedScheduleInfo;

/**
 * Stand-in for com.urbanairship.iam.InAppMessageAutomationExecutor$execute$2 of the Airship push
 * SDK, which no registry here serves: the display step; only its log messages.
 */
public final class InAppMessageAutomationExecutor$execute$2 {
    public static Object h() { return "Executing in-app message"; }
    public static Object b(PreparedScheduleInfo info) { return "Executing " + info.scheduleId; }
    public static Object d(PreparedScheduleInfo info) { return "Cancelled " + info.scheduleId; }
    public static Object g(PreparedScheduleInfo info) { return "Interrupted " + info.scheduleId; }
}
