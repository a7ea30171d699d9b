package com.urbanairship.messagecenter.compose.ui;

import com.urbanairship.messagecenter.Message;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.MessageCenterMessageState of the Airship
 * push SDK, which no registry here serves: the state of the message screen: the message shown, if
 * any.
 */
public final class MessageCenterMessageState {
    public final Message message;

    public MessageCenterMessageState(Message message) {
        this.message = message;
    }

    public static Object a(MessageCenterMessageState state) {
        return state.message == null ? "No message" : "Showing message " + state.message.id;
    }
}
