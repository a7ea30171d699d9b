/*
 * Builds a no-argument supplier from a captured Permission. A selector of 0 routes it to the
 * checkPermissionStatus helper. Every other value, including negatives, routes it to the
 * requestPermission helper.
 */
package com.urbanairship.permission;

import kotlin.jvm.functions.Function0;

public final class PermissionSupplier implements Function0 {
    public final int kind$annotations;
    public final Permission permission;

    public PermissionSupplier(Permission permission, int i2) {
        this.kind$annotations = i2;
        this.permission = permission;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind$annotations) {
            case 0:
                return PermissionsManager$checkPermissionStatus$3.b(this.permission);
            default:
                return PermissionsManager$requestPermission$result$1.b(this.permission);
        }
    }
}
