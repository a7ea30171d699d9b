package com.urbanairship.messagecenter.compose.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Stand-in for
 * com.urbanairship.messagecenter.compose.ui.ComposableSingletons$MessageCenterMessageScreenKt of
 * the Airship push SDK, which no registry here serves: the message screen's fixed composables;
 * they draw nothing in this stand-in.
 */
public final class ComposableSingletons$MessageCenterMessageScreenKt {
    public static Object a(Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object b(Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object c(RowScope scope, Composer composer, int changed) { return Unit.INSTANCE; }
}
