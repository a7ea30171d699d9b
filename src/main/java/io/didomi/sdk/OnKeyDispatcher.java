/*
 * Routes a View key event to one of four static handlers chosen by listenerType. The stored target
 * is cast to the class that handler expects.
 */
package io.didomi.sdk;

import android.view.KeyEvent;
import android.view.View;

public final class OnKeyDispatcher implements View.OnKeyListener {
    public final int listenerType;

    public OnKeyDispatcher(Object target, int listenerType) {
        this.listenerType = listenerType;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int listenerType = this.listenerType;
        Object target = this.target;
        // Type 0 goes to TvPurposeListAdapter, 1 to DeviceStorageDisclosureDetailFragment, 2 to
        // ConsentActions, and any other value to TvVendorAdapter. The target must be an instance
        // of the matching class or the cast throws ClassCastException. The handler's boolean is
        // returned as whether the event was consumed.
        switch (listenerType) {
            case 0:
                return TvPurposeListAdapter.onKeyBridge((TvPurposeListAdapter) target, view, keyCode, keyEvent);
            case 1:
                return DeviceStorageDisclosureDetailFragment.dispatchKeyEvent((DeviceStorageDisclosureDetailFragment) target, view, keyCode, keyEvent);
            case 2:
                return ConsentActions.handleKey((ConsentActions) target, view, keyCode, keyEvent);
            default:
                return TvVendorAdapter.forwardItemKey((TvVendorAdapter) target, view, keyCode, keyEvent);
        }
    }

    public final Object target;
}
