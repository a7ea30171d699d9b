package com.urbanairship.messagecenter.compose.ui;

import d0.b1_2;

public final class ComposableSingletonLambda implements nd.q_2 {
    public final int index;

    public ComposableSingletonLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        b1_2 receiver = (b1_2) obj;
        androidx.compose.runtime.q_2 composer = (androidx.compose.runtime.q_2) obj2;
        Integer num = (Integer) obj3;
        // All three arguments are cast before dispatch, so wrong types fail for every index; any
        // index other than 0 or 1 renders the message screen singleton.
        switch (i) {
            case 0:
                return ComposableSingletons$MessageCenterDefaultsKt.e(receiver, composer, num);
            case 1:
                return ComposableSingletons$MessageCenterDefaultsKt.c(receiver, composer, num);
            default:
                return ComposableSingletons$MessageCenterMessageScreenKt.c(receiver, composer, num);
        }
    }
}
