/*
 * Routes a key event to one of two static handlers, chosen by classId. The value 0 forwards the
 * event to TvViewHandler.forwardDirectionKey, and any other value sends it to
 * TvKeyHandler.handleKey.
 */
package io.didomi.sdk;

import android.view.KeyEvent;
import android.view.View;

public final class ViewKeyListener implements View.OnKeyListener {
    // Selects which handler receives the key event
    public final int classId;

    public ViewKeyListener(int i) {
        this.classId = i;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.classId) {
            case 0:
                // The handler's boolean is returned unchanged. Under the OnKeyListener contract,
                // true means the event was consumed.
                return TvViewHandler.forwardDirectionKey(view, i, keyEvent);
            default:
                return TvKeyHandler.handleKey(view, i, keyEvent);
        }
    }
}
