package com.urbanairship.android.layout.util;

/**
 * Stand-in for com.urbanairship.android.layout.util.Factory of the Airship push SDK, which no
 * registry here serves: makes one object.
 */
public interface Factory {
    Object create();
}
