package com.urbanairship.messagecenter.compose.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Stand-in for
 * com.urbanairship.messagecenter.compose.ui.ComposableSingletons$MessageCenterDefaultsKt of the
 * Airship push SDK, which no registry here serves: the defaults' fixed composables; they draw
 * nothing in this stand-in.
 */
public final class ComposableSingletons$MessageCenterDefaultsKt {
    public static Object a(Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object b(Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object d(Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object c(RowScope scope, Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object e(RowScope scope, Composer composer, int changed) { return Unit.INSTANCE; }
}
