package com.urbanairship.permission;

import nd.a_2;

/**
 * Kind 0 calls the checkPermissionStatus helper with the stored permission, and any other kind
 * calls the requestPermission helper.
 */
public final class PermissionSupplier implements a_2 {
    public final int kind$annotations;
    public final Permission permission;

    public PermissionSupplier(Permission permission, int i2) {
        this.kind$annotations = i2;
        this.permission = permission;
    }

    @Override // nd.a_2
    public final Object invoke() {
        switch (this.kind$annotations) {
            case 0:
                return PermissionsManager$checkPermissionStatus$3.b(this.permission);
            default:
                return PermissionsManager$requestPermission$result$1.b(this.permission);
        }
    }
}
