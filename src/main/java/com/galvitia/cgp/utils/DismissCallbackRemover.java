/*
 * Cancels a pending runnable when a dialog is dismissed by removing it from the Handler it was
 * posted to, so it cannot fire after the dialog is gone. Both kinds perform the same removal.
 */
package com.galvitia.cgp.utils;

import android.content.DialogInterface;
import android.os.Handler;

public final class DismissCallbackRemover implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Handler handler;
    public final Runnable runnable;

    public DismissCallbackRemover(int kind, Handler handler, Runnable runnable) {
        this.kind = kind;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Handler handler = this.handler;
        Runnable runnable = this.runnable;
        switch (this.kind) {
            case 0:
                // The cast requires runnable to be a DialogDismisser; any other Runnable throws
                // ClassCastException here instead of being removed.
                handler.removeCallbacks((DialogDismisser) runnable);
                return;
            default:
                handler.removeCallbacks((DialogDismisser) runnable);
                return;
        }
    }
}
