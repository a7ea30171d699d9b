package com.urbanairship.iam;

import com.urbanairship.automation.engine.PreparedScheduleInfo;
import java.util.ArrayList;

/**
 * Stand-in for com.urbanairship.iam.InAppMessageAutomationPreparer of the Airship push SDK, which
 * no registry here serves: prepares in-app schedules; only its log messages.
 */
public final class InAppMessageAutomationPreparer {
    public static Object a(String scheduleId, ArrayList assets) { return "Preparing " + scheduleId + " with " + assets.size() + " assets"; }
    public static Object b(PreparedScheduleInfo info) { return "Prepared " + info.scheduleId; }
    public static Object c(String scheduleId) { return "Failed to prepare " + scheduleId; }
}
