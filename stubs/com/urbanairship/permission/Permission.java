package com.urbanairship.permission;

/**
 * Stand-in for com.urbanairship.permission.Permission of the Airship push SDK, which no registry
 * here serves: a permission the SDK asks for.
 */
public final class Permission {
    public final String value;

    public Permission(String value) {
        this.value = value;
    }
}
