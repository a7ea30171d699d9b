package com.urbanairship.permission;

import callbacks.NavigationCallback;

/**
 * Kind 0 calls the checkPermissionStatus helper with the stored permission, and any other kind
 * calls the requestPermission helper.
 */
public final class PermissionSupplier implements NavigationCallback {
    public final int kind$annotations;
    public final Permission permission;

    public PermissionSupplier(Permission permission, int i2) {
        this.kind$annotations = i2;
        this.permission = permission;
    }

    @Override // callbacks.NavigationCallback
    public final Object invoke() {
        switch (this.kind$annotations) {
            case 0:
                return PermissionsManager$checkPermissionStatus$3.b(this.permission);
            default:
                return PermissionsManager$requestPermission$result$1.b(this.permission);
        }
    }
}
