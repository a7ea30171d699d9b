/*
 * Handles touches for one of two targets chosen by mode. Mode 0 delegates to
 * TextInputView.handleTouch, and any other mode toggles a DropdownIconDelegate's popup when a
 * touch is released, using a timestamp and a dirty flag kept on the delegate.
 */
package com.urbanairship.android.layout.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import textfield.DropdownIconDelegate;

public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    // Selects which target handles the touch.
    public final int mode;

    public TouchListener(Object o, int i) {
        this.mode = i;
        this.target = o;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                return TextInputView.handleTouch((TextInputView) obj, view, motionEvent);
            default:
                DropdownIconDelegate delegate = (DropdownIconDelegate) obj;
                // Action 1 is MotionEvent.ACTION_UP, so only the release of a touch toggles the
                // popup; all other actions skip straight to returning false.
                if (motionEvent.getAction() == 1) {
                    // Touches more than 300 ms after the last activation reset the popup state.
                    long uptimeMillis = SystemClock.uptimeMillis() - delegate.popupActivatedAt;
                    // A negative gap also counts as stale. For example, with activation at 1000
                    // ms, a release at 1200 ms keeps popupDirty, while a release at 1400 ms clears
                    // it before toggling.
                    if (uptimeMillis < 0 || uptimeMillis > 300) {
                        delegate.popupDirty = false;
                    }
                    delegate.togglePopup();
                    // The flag is set and the time recorded after the toggle, so a second release
                    // within 300 ms still finds popupDirty true.
                    delegate.popupDirty = true;
                    delegate.popupActivatedAt = SystemClock.uptimeMillis();
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
        }
    }
}
