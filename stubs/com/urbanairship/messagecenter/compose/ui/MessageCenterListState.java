package com.urbanairship.messagecenter.compose.ui;

import com.urbanairship.messagecenter.Message;
import java.util.List;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.MessageCenterListState of the Airship
 * push SDK, which no registry here serves: the state of the message list: the messages shown and
 * whether a refresh runs.
 */
public final class MessageCenterListState {
    public final List<Message> messages;
    public final boolean refreshing;

    public MessageCenterListState(List<Message> messages, boolean refreshing) {
        this.messages = messages;
        this.refreshing = refreshing;
    }
}
