package com.urbanairship.android.layout.view;

import com.urbanairship.android.layout.widget.CheckableView$configureAccessibility$1;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import kotlin.jvm.functions.Function1;

public final class CheckableAccessibilityFunction implements Function1 {
    // Selects which accessibility handler is called.
    public final int mode;
    public final AccessibilityNodeInfoCompat target;

    public CheckableAccessibilityFunction(int i, AccessibilityNodeInfoCompat info) {
        this.mode = i;
        this.target = info;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        AccessibilityNodeInfoCompat info = this.target;
        String str = (String) obj;
        // Both modes apply the string as a description to the same AccessibilityNodeInfoCompat. Mode 0 uses
        // the toggle layout's helper and other modes the checkable view's.
        switch (i) {
            case 0:
                return ToggleLayoutView$1.applyDescription(info, str);
            default:
                return CheckableView$configureAccessibility$1.applyDescription(info, str);
        }
    }
}
