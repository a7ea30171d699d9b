package com.urbanairship.permission;

/**
 * Stand-in for com.urbanairship.permission.PermissionRequestResult of the Airship push SDK, which
 * no registry here serves: the result of a permission request.
 */
public final class PermissionRequestResult {
    public final PermissionStatus status;

    public PermissionRequestResult(PermissionStatus status) {
        this.status = status;
    }
}
