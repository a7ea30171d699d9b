package com.urbanairship.messagecenter.compose.ui;

import androidx.compose.runtime.Composer;
import com.urbanairship.messagecenter.Message;
import kotlin.Unit;

/**
 * Stand-in for
 * com.urbanairship.messagecenter.compose.ui.ComposableSingletons$MessageCenterListScreenKt of the
 * Airship push SDK, which no registry here serves: the list screen's fixed composables; they draw
 * nothing in this stand-in.
 */
public final class ComposableSingletons$MessageCenterListScreenKt {
    public static Object a(Composer composer, int changed) { return Unit.INSTANCE; }

    public static Object b(Message message) { return message.id; }
}
