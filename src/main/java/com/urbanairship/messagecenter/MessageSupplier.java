/*
 * Zero-argument function that binds one Message and, on invoke(), passes it to a method picked by
 * the index across Message, DefaultMessageCenterMessageViewModel, MessageListItemKt and
 * MessageWebView.
 */
package com.urbanairship.messagecenter;

import kotlin.jvm.functions.Function0;

import com.urbanairship.messagecenter.compose.ui.DefaultMessageCenterMessageViewModel;
import com.urbanairship.messagecenter.compose.ui.widget.MessageListItemKt;
import com.urbanairship.messagecenter.ui.widget.MessageWebView;

public final class MessageSupplier implements Function0 {
    public final int index;
    public final Message message;

    public MessageSupplier(Message message, int i) {
        this.index = i;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Message message = this.message;
        // Indices 0 and 1 call Message.c() and b(), 2 through 5 call
        // DefaultMessageCenterMessageViewModel f(), i(), g() and h(), 6 calls
        // MessageListItemKt.l(), and 7 calls MessageWebView.f().
        switch (i) {
            case 0:
                return Message.c(message);
            case 1:
                return Message.b(message);
            case 2:
                return DefaultMessageCenterMessageViewModel.f(message);
            case 3:
                return DefaultMessageCenterMessageViewModel.i(message);
            case 4:
                return DefaultMessageCenterMessageViewModel.g(message);
            case 5:
                return DefaultMessageCenterMessageViewModel.h(message);
            case 6:
                return MessageListItemKt.l(message);
            case 7:
                return MessageWebView.f(message);
            // Any index above 7 or below 0 lands here and calls MessageWebView.g().
            default:
                return MessageWebView.g(message);
        }
    }
}
