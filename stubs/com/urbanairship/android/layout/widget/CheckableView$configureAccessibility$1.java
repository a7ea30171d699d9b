package com.urbanairship.android.layout.widget;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.widget.CheckableView$configureAccessibility$1 of
 * the Airship push SDK, which no registry here serves: the accessibility set-up of a checkable
 * view.
 */
public final class CheckableView$configureAccessibility$1 {
    public static Object applyDescription(AccessibilityNodeInfoCompat info, String description) {
        info.setContentDescription(description);
        return Unit.INSTANCE;
    }
}
