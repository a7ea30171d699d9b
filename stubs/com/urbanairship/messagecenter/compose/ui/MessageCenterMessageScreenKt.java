package com.urbanairship.messagecenter.compose.ui;

import android.content.Context;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import com.urbanairship.android.layout.display.DisplayArgs;
import com.urbanairship.messagecenter.Message;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.MessageCenterMessageScreenKt of the
 * Airship push SDK, which no registry here serves: the message screen's parts; its composables
 * draw nothing in this stand-in.
 */
public final class MessageCenterMessageScreenKt {
    public static Object c(MessageCenterMessageState state, Function0 onClose, PaddingValues padding, Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object g(MessageCenterMessageState state, Function0 onClose, RowScope scope, Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object h() { return "Message screen shown"; }
    public static Object o() { return "Message screen closed"; }

    /** The title a message is shown with: the display's name, then the message's title. */
    public static Object r(DisplayArgs args, Message message, Context context) {
        return args.name + ": " + message.title;
    }

    public static Object p(MessageCenterMessageState state) {
        return state.message == null ? "" : state.message.title;
    }
}
