package com.urbanairship.messagecenter.ui.view;

/**
 * Stand-in for com.urbanairship.messagecenter.ui.view.MessageListViewModel$refreshInbox$2 of the
 * Airship push SDK, which no registry here serves: the message list's refresh step; only its log
 * messages.
 */
public final class MessageListViewModel$refreshInbox$2 {
    public static Object b() { return "Inbox refreshed"; }
    public static Object d() { return "Inbox refresh failed"; }
}
