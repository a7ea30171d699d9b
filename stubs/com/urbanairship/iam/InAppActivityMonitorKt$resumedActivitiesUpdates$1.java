package com.urbanairship.iam;

import com.urbanairship.app.ActivityMonitor;

/**
 * Stand-in for com.urbanairship.iam.InAppActivityMonitorKt$resumedActivitiesUpdates$1 of the
 * Airship push SDK, which no registry here serves: the resumed-activities flow.
 */
public final class InAppActivityMonitorKt$resumedActivitiesUpdates$1 {
    /** Reports the activities resumed now to the listener. */
    public static Object b(ActivityMonitor monitor, InAppActivityMonitorKt$resumedActivitiesUpdates$1$listener$1 listener) {
        return listener.onUpdate.invoke(monitor.getResumedActivities());
    }
}
