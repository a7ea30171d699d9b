package com.urbanairship.iam;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for com.urbanairship.iam.InAppActivityMonitorKt$resumedActivitiesUpdates$1$listener$1
 * of the Airship push SDK, which no registry here serves: the listener that reports resumed
 * activities.
 */
public final class InAppActivityMonitorKt$resumedActivitiesUpdates$1$listener$1 {
    public final Function1 onUpdate;

    public InAppActivityMonitorKt$resumedActivitiesUpdates$1$listener$1(Function1 onUpdate) {
        this.onUpdate = onUpdate;
    }
}
