/*
 * Adapts two message-list item rendering functions to the four-argument Function4 interface, using
 * the selector fixed at construction to choose which one runs and passing the stored
 * MessageCenterOptions as its first argument. The arguments arrive as untyped Objects and are cast
 * on each call.
 */
package com.urbanairship.messagecenter.compose.ui.widget;

import androidx.compose.runtime.q_2;

import com.skydoves.landscapist.glide.e_2;
import com.skydoves.landscapist.glide.f_2;
import com.urbanairship.messagecenter.compose.ui.theme.MessageCenterOptions;

import d0.o_2;

import kotlin.jvm.functions.Function4;

public final class MessageListItemRenderer implements Function4 {
    public final int kind$annotations;
    public final MessageCenterOptions options;

    public MessageListItemRenderer(MessageCenterOptions messageCenterOptions, int i2) {
        this.kind$annotations = i2;
        this.options = messageCenterOptions;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        Object objK;
        // A selector of 0 calls MessageListItemKt.d and casts p1 to f_2; any other value calls k
        // and casts p1 to e_2. A wrong argument type throws ClassCastException, and a null p3
        // throws NullPointerException when it is unboxed.
        switch (this.kind$annotations) {
            case 0:
                int iIntValue = (Integer) p3;
                objK = MessageListItemKt.d(this.options, (o_2) p0, (f_2) p1, (q_2) p2, iIntValue);
                break;
            default:
                int iIntValue2 = (Integer) p3;
                objK = MessageListItemKt.k(this.options, (o_2) p0, (e_2) p1, (q_2) p2, iIntValue2);
                break;
        }
        return objK;
    }
}
