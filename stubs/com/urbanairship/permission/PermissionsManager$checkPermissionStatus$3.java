package com.urbanairship.permission;

/**
 * Stand-in for com.urbanairship.permission.PermissionsManager$checkPermissionStatus$3 of the
 * Airship push SDK, which no registry here serves: the permission check; only its log messages.
 */
public final class PermissionsManager$checkPermissionStatus$3 {
    public static Object b(Permission permission) { return "Checking " + permission.value; }
    public static Object d(Permission permission, PermissionStatus status) { return permission.value + " is " + status.value; }
}
