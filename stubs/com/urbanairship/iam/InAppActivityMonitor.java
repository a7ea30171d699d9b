package com.urbanairship.iam;

/**
 * Stand-in for com.urbanairship.iam.InAppActivityMonitor of the Airship push SDK, which no
 * registry here serves: watches the activities in-app messages may show over; only its log
 * message.
 */
public final class InAppActivityMonitor {
    public static Object b() { return "Activity monitor started"; }
}
