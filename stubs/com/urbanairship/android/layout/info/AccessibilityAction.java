package com.urbanairship.android.layout.info;

/**
 * Stand-in for com.urbanairship.android.layout.info.AccessibilityAction of the Airship push SDK,
 * which no registry here serves: an accessibility action of a pager: forward or back.
 */
public final class AccessibilityAction {
    public final boolean forward;

    public AccessibilityAction(boolean forward) {
        this.forward = forward;
    }
}
