/*
 * Holds two untyped captured values and, when invoked, casts them to the argument types of one of
 * three permission-manager helper calls chosen by the selector.
 */
package com.urbanairship.permission;

import com.urbanairship.app.ActivityMonitor;

import kotlin.jvm.functions.Function0;

public final class PermissionArgsSupplier implements Function0 {
    public final int kind$annotations;
    public final Object second;
    public final Object third;

    public PermissionArgsSupplier(int i2, Object obj, Object obj2) {
        this.kind$annotations = i2;
        this.second = obj;
        this.third = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The pair must match the selector: 0 needs a Permission and a PermissionStatus, 1 needs a
        // Permission and a PermissionRequestResult, and any other value needs an ActivityMonitor
        // and the listener. A mismatch is caught only here, as a ClassCastException, not at
        // construction.
        switch (this.kind$annotations) {
            case 0:
                return PermissionsManager$checkPermissionStatus$3.d((Permission) this.second, (PermissionStatus) this.third);
            case 1:
                return PermissionsManager$requestPermission$result$1.d((Permission) this.second, (PermissionRequestResult) this.third);
            default:
                return PermissionsManagerKt$resumedActivities$1.b((ActivityMonitor) this.second, (PermissionsManagerKt$resumedActivities$1$listener$1) this.third);
        }
    }
}
