package com.urbanairship.permission;

/**
 * Stand-in for com.urbanairship.permission.PermissionStatus of the Airship push SDK, which no
 * registry here serves: a permission's status.
 */
public final class PermissionStatus {
    public final String value;

    public PermissionStatus(String value) {
        this.value = value;
    }
}
