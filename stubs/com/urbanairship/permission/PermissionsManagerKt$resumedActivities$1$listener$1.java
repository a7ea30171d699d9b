package com.urbanairship.permission;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for com.urbanairship.permission.PermissionsManagerKt$resumedActivities$1$listener$1 of
 * the Airship push SDK, which no registry here serves: the listener that reports resumed
 * activities to the permission manager.
 */
public final class PermissionsManagerKt$resumedActivities$1$listener$1 {
    public final Function1 onUpdate;

    public PermissionsManagerKt$resumedActivities$1$listener$1(Function1 onUpdate) {
        this.onUpdate = onUpdate;
    }
}
