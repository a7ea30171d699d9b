/*
 * Supplies a result computed from a captured Message array by passing that array to one of two
 * MessageViewModel static methods.
 */
package com.urbanairship.messagecenter.ui.view;

import com.urbanairship.messagecenter.Message;

import kotlin.jvm.functions.Function0;

public final class MessagesSupplier implements Function0 {
    public final int kind$annotations;
    public final Message[] messages;

    public MessagesSupplier(Message[] messageArr, int i2) {
        this.kind$annotations = i2;
        this.messages = messageArr;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A selector of 0 calls k2. Every other value, including negatives, calls i2. The same
        // array is passed again on each invocation.
        switch (this.kind$annotations) {
            case 0:
                Message[] messageArrArr = this.messages;
                return MessageViewModel.k2(messageArrArr);
            default:
                Message[] messageArrArr2 = this.messages;
                return MessageViewModel.i2(messageArrArr2);
        }
    }
}
