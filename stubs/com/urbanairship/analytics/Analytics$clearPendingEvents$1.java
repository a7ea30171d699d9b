package com.urbanairship.analytics;

/**
 * Stand-in for com.urbanairship.analytics.Analytics$clearPendingEvents$1 of the Airship push SDK,
 * which no registry here serves: the step that drops pending events; only its log message.
 */
public final class Analytics$clearPendingEvents$1 {
    public static Object deletingEventsMessage() {
        return "Deleting all pending events";
    }
}
