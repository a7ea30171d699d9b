package com.urbanairship.messagecenter.compose.ui;

import com.urbanairship.messagecenter.Message;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.MessageCenterScreenKt of the Airship push
 * SDK, which no registry here serves: the message center screen's parts. The navigator of its two
 * panes comes from the adaptive layout library, which this build's Compose version cannot take, so
 * it is handed on untyped.
 */
public final class MessageCenterScreenKt {
    /** A message picked in the list pane: it is the message the detail pane shows. */
    public static Object a(CoroutineScope scope, Object navigator, Message message) {
        return new MessageCenterMessageState(message);
    }

    public static Object c() { return "Message center shown"; }
    public static Object g() { return "Message center closed"; }
}
