package com.urbanairship.messagecenter.ui.view;

import androidx.lifecycle.ViewModel;

/**
 * Stand-in for com.urbanairship.messagecenter.ui.view.MessageListViewModel of the Airship push
 * SDK, which no registry here serves: the view model of the message list.
 */
public final class MessageListViewModel extends ViewModel {
    public static Object h2() { return "Message list view model created"; }
    public static Object deleteMessageMessage(String id) { return "Deleting message " + id; }
}
