/*
 * Closes the given AlertDialog when its view is clicked. All three branches of the switch call
 * dismiss, so kind has no effect on behaviour.
 */
package com.galvitia.cgp.utils;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    /**
     * The dialog is held for the listener's whole lifetime; a null dialog would only fail, with a
     * NullPointerException, at click time.
     */
    public DialogDismissClickListener(AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AlertDialog alertDialog = this.dialog;
        switch (kind) {
            case 0:
                alertDialog.dismiss();
                return;
            case 1:
                alertDialog.dismiss();
                return;
            default:
                alertDialog.dismiss();
                return;
        }
    }
}
