package com.urbanairship.messagecenter.compose.ui.widget;

import kotlin.jvm.functions.Function1;
import com.urbanairship.messagecenter.Message;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.widget.MessageListItemKt of the Airship
 * push SDK, which no registry here serves: the message list item's parts.
 */
public final class MessageListItemKt {
    public static Object l(Message message) { return "Message item " + message.id; }

    /** A check of the item's box: hands the message to {@code onSelect} when checked. */
    public static Object j(Function1 onSelect, Message message, Boolean checked) {
        return Boolean.TRUE.equals(checked) ? onSelect.invoke(message) : Unit.INSTANCE;
    }
}
