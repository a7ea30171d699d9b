/*
 * Holds two untyped arguments and a kind, and invoke casts them to suit the kind: for 0, an
 * ActivityMonitor and its resumed-activities listener go to
 * InAppActivityMonitorKt$resumedActivitiesUpdates$1.b; for any other kind, a String and an
 * ArrayList go to InAppMessageAutomationPreparer.a.
 */
package com.urbanairship.iam;

import com.urbanairship.app.ActivityMonitor;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class InAppPairedCall implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public InAppPairedCall(
            int kind,
            Object first,
            Object second
    ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        // The inner switch has only a default arm, so every non-zero kind reaches the same call.
        if(kind != 0) {
            switch(kind) {
                default:
                    return InAppMessageAutomationPreparer.a((String)first, (ArrayList)second);
            }
        } else {
            return InAppActivityMonitorKt$resumedActivitiesUpdates$1.b((ActivityMonitor)first, (InAppActivityMonitorKt$resumedActivitiesUpdates$1$listener$1)second);
        }
    }
}
