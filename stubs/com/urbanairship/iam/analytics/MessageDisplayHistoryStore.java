package com.urbanairship.iam.analytics;

/**
 * Stand-in for com.urbanairship.iam.analytics.MessageDisplayHistoryStore of the Airship push SDK,
 * which no registry here serves: the store of display histories; only its log message.
 */
public final class MessageDisplayHistoryStore {
    public static Object historyMessage() { return "Saving display history"; }
}
