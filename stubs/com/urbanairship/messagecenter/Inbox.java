package com.urbanairship.messagecenter;

/**
 * Stand-in for com.urbanairship.messagecenter.Inbox of the Airship push SDK, which no registry
 * here serves: the inbox; only its log message.
 */
public final class Inbox {
    public static Object a() { return "Inbox updated"; }
}
