/*
 * Reacts to changes in touch-exploration state for one of two targets chosen by mode. Mode 0 hands
 * the new state to PagerView, and any other mode updates the accessibility of a
 * DropdownIconDelegate's icon.
 */
package com.urbanairship.android.layout.view;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import textfield.DropdownIconDelegate;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final Object target;
    // Selects which target handles the state change.
    public final int mode;

    public TouchExplorationListener(Object o, int i) {
        this.mode = i;
        this.target = o;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                PagerView.onTouchExplorationChanged((PagerView) obj, z);
                return;
            default:
                DropdownIconDelegate delegate = (DropdownIconDelegate) obj;
                TextView textView = delegate.textView;
                // The icon only changes when the delegate has a text view with input type 0
                // (InputType.TYPE_NULL); a missing text view, or any other input type, leaves the
                // icon as it is.
                if (textView == null || textView.getInputType() != 0) {
                    return;
                }
                // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and value 1 is
                // IMPORTANT_FOR_ACCESSIBILITY_YES. The icon is therefore hidden from accessibility
                // services while touch exploration is on and exposed while it is off.
                delegate.iconView.setImportantForAccessibility(z ? 2 : 1);
                return;
        }
    }
}
