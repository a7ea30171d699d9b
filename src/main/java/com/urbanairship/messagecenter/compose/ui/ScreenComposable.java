package com.urbanairship.messagecenter.compose.ui;

import d0.b1_2;
import d0.t0_2;

public final class ScreenComposable implements nd.q_2 {
    public final int index;
    public final nd.a_2 action;
    public final MessageCenterMessageState state;

    public ScreenComposable(MessageCenterMessageState messageCenterMessageState, nd.a_2 action, int i) {
        this.index = i;
        this.state = messageCenterMessageState;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Case 0 expects a b1_2 receiver and the default a t0_2, and a mismatched receiver throws.
        // The Integer is unboxed, so a null third argument throws NullPointerException.
        switch (this.index) {
            case 0:
                b1_2 receiver = (b1_2) obj;
                androidx.compose.runtime.q_2 composer = (androidx.compose.runtime.q_2) obj2;
                int intValue = (Integer) obj3;
                return MessageCenterMessageScreenKt.g(this.state, this.action, receiver, composer, intValue);
            default:
                t0_2 receiver2 = (t0_2) obj;
                androidx.compose.runtime.q_2 composer2 = (androidx.compose.runtime.q_2) obj2;
                int intValue2 = (Integer) obj3;
                return MessageCenterMessageScreenKt.c(this.state, this.action, receiver2, composer2, intValue2);
        }
    }
}
