package com.urbanairship.messagecenter.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.MessageCenterDefaults of the Airship push
 * SDK, which no registry here serves: the message center's default composables. This stand-in
 * draws nothing: each returns once the composer has been handed to it.
 */
public final class MessageCenterDefaults {
    public static Object b(ImageVector icon, Function0 onClick, String description, Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object e(ImageVector icon, Function0 onClick, String description, Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object l(String text, Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object r(String text, Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object q(ImageVector icon, String description, Composer composer, int changed) { return Unit.INSTANCE; }
    public static Object u(ImageVector icon, String description, Composer composer, int changed) { return Unit.INSTANCE; }

    /** Marks the node as a heading. */
    public static Object f(SemanticsPropertyReceiver receiver) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.heading(receiver);
        return Unit.INSTANCE;
    }

    /** Marks the node as a heading too. */
    public static Object v(SemanticsPropertyReceiver receiver) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.heading(receiver);
        return Unit.INSTANCE;
    }

    public static Object g() { return "Back"; }
    public static Object h() { return "Refresh"; }
    public static Object m() { return "Delete"; }
}
