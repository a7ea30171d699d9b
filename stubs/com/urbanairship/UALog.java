package com.urbanairship;

/**
 * Stand-in for com.urbanairship.UALog of the Airship push SDK, which no registry here serves: the
 * SDK's logger; its tag names the SDK in the log.
 */
public final class UALog {
    private static volatile String tag = "Airship";

    private UALog() {}

    public static String getTag() {
        return tag;
    }

    public static void setTag(String value) {
        tag = value;
    }
}
