package com.urbanairship.messagecenter.compose.ui;

/**
 * Stand-in for
 * com.urbanairship.messagecenter.compose.ui.DefaultMessageCenterListViewModel$getMessages$2 of the
 * Airship push SDK, which no registry here serves: the list view model's query step; only its log
 * message.
 */
public final class DefaultMessageCenterListViewModel$getMessages$2 {
    public static Object b() { return "Fetching messages"; }
}
