package com.urbanairship.messagecenter.compose.ui;

import kotlin.jvm.functions.Function1;
import com.urbanairship.messagecenter.Message;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.MessageCenterListScreenKt of the Airship
 * push SDK, which no registry here serves: the message list screen's parts.
 */
public final class MessageCenterListScreenKt {
    /** A tap on {@code message} in the list: hands it to {@code onClick}. */
    public static Object D(MessageCenterListState state, Function1 onClick, Message message) {
        return onClick.invoke(message);
    }

    public static Object k() { return "Message list shown"; }
    public static Object s(Integer count) { return count + " messages"; }
    public static Object z(Integer count) { return count + " selected"; }
}
