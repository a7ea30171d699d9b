package com.urbanairship.messagecenter.compose.ui;

/**
 * Stand-in for
 * com.urbanairship.messagecenter.compose.ui.DefaultMessageCenterListViewModel$refreshInbox$3 of
 * the Airship push SDK, which no registry here serves: the list view model's refresh step; only
 * its log messages.
 */
public final class DefaultMessageCenterListViewModel$refreshInbox$3 {
    public static Object b() { return "Inbox refreshed"; }
    public static Object d() { return "Inbox refresh failed"; }
}
