package com.urbanairship.permission;

/**
 * Stand-in for com.urbanairship.permission.PermissionsManager$requestPermission$result$1 of the
 * Airship push SDK, which no registry here serves: the permission request; only its log messages.
 */
public final class PermissionsManager$requestPermission$result$1 {
    public static Object b(Permission permission) { return "Requesting " + permission.value; }
    public static Object d(Permission permission, PermissionRequestResult result) { return permission.value + " request result: " + result.status.value; }
}
