package com.urbanairship.android.layout.view;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.view.ToggleLayoutView$1 of the Airship push SDK,
 * which no registry here serves: the accessibility set-up of a toggle layout.
 */
public final class ToggleLayoutView$1 {
    public static Object applyDescription(AccessibilityNodeInfoCompat info, String description) {
        info.setContentDescription(description);
        return Unit.INSTANCE;
    }
}
