package com.urbanairship.iam;

/**
 * Stand-in for com.urbanairship.iam.InAppMessageActivity of the Airship push SDK, which no
 * registry here serves: the in-app message screen; only its log messages.
 */
public final class InAppMessageActivity {
    public static Object F() { return "In-app message screen closed"; }
    public static Object G() { return "In-app message screen opened"; }
}
