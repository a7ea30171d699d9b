/*
 * Three-argument function that binds a MessageCenterMessageState and a zero-argument action. On
 * invoke it forwards them, together with the cast first argument, the Composer and the unboxed
 * int, to MessageCenterMessageScreenKt.g() for index 0 or c() otherwise.
 */
package com.urbanairship.messagecenter.compose.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.PaddingValues;

public final class ScreenComposable implements Function3 {
    public final int index;
    /**
     * Passed to the target uncalled on every invocation; this class never runs it itself.
     */
    public final Function0 action;
    public final MessageCenterMessageState state;

    /**
     * The constructor order is state, action, index, and neither reference is checked here, so a
     * null reaches the target as is.
     */
    public ScreenComposable(MessageCenterMessageState messageCenterMessageState, Function0 action, int i) {
        this.index = i;
        this.state = messageCenterMessageState;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Case 0 expects a RowScope receiver and the default a PaddingValues, and a mismatched receiver throws.
        // The Integer is unboxed, so a null third argument throws NullPointerException.
        switch (this.index) {
            case 0:
                RowScope receiver = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return MessageCenterMessageScreenKt.g(this.state, this.action, receiver, composer, intValue);
            default:
                PaddingValues receiver2 = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return MessageCenterMessageScreenKt.c(this.state, this.action, receiver2, composer2, intValue2);
        }
    }
}
