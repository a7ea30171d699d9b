/*
 * Zero-argument function that binds one MessageCenterMessageState and, on invoke, hands it to
 * MessageCenterMessageScreenKt.p() for index 0 or to MessageCenterMessageState.a() for every other
 * index.
 */
package com.urbanairship.messagecenter.compose.ui;

import kotlin.jvm.functions.Function0;

public final class MessageStateSupplier implements Function0 {
    public final int index;
    public final MessageCenterMessageState state;

    public MessageStateSupplier(MessageCenterMessageState messageCenterMessageState, int i) {
        // The constructor takes the state first and the index second.
        this.index = i;
        this.state = messageCenterMessageState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        MessageCenterMessageState messageCenterMessageState = this.state;
        switch (i) {
            case 0:
                return MessageCenterMessageScreenKt.p(messageCenterMessageState);
            default:
                return MessageCenterMessageState.a(messageCenterMessageState);
        }
    }
}
