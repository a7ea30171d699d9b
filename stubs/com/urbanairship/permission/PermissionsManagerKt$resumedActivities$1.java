package com.urbanairship.permission;

import com.urbanairship.app.ActivityMonitor;

/**
 * Stand-in for com.urbanairship.permission.PermissionsManagerKt$resumedActivities$1 of the Airship
 * push SDK, which no registry here serves: the resumed-activities flow of the permission manager.
 */
public final class PermissionsManagerKt$resumedActivities$1 {
    public static Object b(ActivityMonitor monitor, PermissionsManagerKt$resumedActivities$1$listener$1 listener) {
        return listener.onUpdate.invoke(monitor.getResumedActivities());
    }
}
