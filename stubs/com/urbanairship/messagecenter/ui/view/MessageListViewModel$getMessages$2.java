package com.urbanairship.messagecenter.ui.view;

/**
 * Stand-in for com.urbanairship.messagecenter.ui.view.MessageListViewModel$getMessages$2 of the
 * Airship push SDK, which no registry here serves: the message list's query step; only its log
 * message.
 */
public final class MessageListViewModel$getMessages$2 {
    public static Object b() { return "Fetching messages"; }
}
