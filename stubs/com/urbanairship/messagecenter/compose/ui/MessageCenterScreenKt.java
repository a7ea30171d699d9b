package com.urbanairship.messagecenter.compose.ui;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.MessageCenterScreenKt of the Airship push
 * SDK, which no registry here serves: the message center screen's parts; only its log messages.
 */
public final class MessageCenterScreenKt {
    public static Object c() { return "Message center shown"; }
    public static Object g() { return "Message center closed"; }
}
