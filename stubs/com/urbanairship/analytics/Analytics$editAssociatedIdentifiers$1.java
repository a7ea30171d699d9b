package com.urbanairship.analytics;

/**
 * Stand-in for com.urbanairship.analytics.Analytics$editAssociatedIdentifiers$1 of the Airship
 * push SDK, which no registry here serves: the editor of associated identifiers; only its log
 * messages.
 */
public final class Analytics$editAssociatedIdentifiers$1 {
    public static Object identifiersUpdatedMessage() {
        return "Associated identifiers updated";
    }

    public static Object identifiersSkippedMessage() {
        return "Analytics disabled, associated identifiers not updated";
    }
}
