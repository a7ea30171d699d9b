package com.urbanairship.messagecenter.compose.ui.widget;

import com.urbanairship.messagecenter.Message;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.widget.MessageListItemKt of the Airship
 * push SDK, which no registry here serves: the message list item's parts.
 */
public final class MessageListItemKt {
    public static Object l(Message message) { return "Message item " + message.id; }
}
