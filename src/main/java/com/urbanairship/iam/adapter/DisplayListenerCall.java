/*
 * Adapts an InAppMessageDisplayListener into a one-argument function: invoke casts its argument to
 * zd.a_2 and passes the listener and that argument to one of three static
 * InAppMessageDisplayListener methods, picked by kind 0, kind 1 or any other value.
 */
package com.urbanairship.iam.adapter;

import kotlin.jvm.functions.Function1;

import zd.a_2;

public final class DisplayListenerCall implements Function1 {
    public final InAppMessageDisplayListener listener;
    public final int kind;

    public DisplayListenerCall(InAppMessageDisplayListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        a_2 args = (a_2) arg;
        InAppMessageDisplayListener listener = this.listener;
        switch(kind) {
            case 0:
                return InAppMessageDisplayListener.a(listener, args);
            case 1:
                return InAppMessageDisplayListener.b(listener, args);
            default:
                return InAppMessageDisplayListener.c(listener, args);
        }
    }
}
