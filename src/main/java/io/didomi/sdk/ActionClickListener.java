/*
 * Routes a view click to one of two static handlers on ConsentActions, passing along the stored
 * ConsentActions instance and the clicked view; actionId, fixed at construction, picks the
 * handler.
 */
package io.didomi.sdk;

import android.view.View;

/**
 * Click listener that forwards to one of the handlers of {@link ConsentActions}, chosen by {@code actionId}.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final ConsentActions consentActions;

    public ActionClickListener(ConsentActions consentActions, int i) {
        this.actionId = i;
        this.consentActions = consentActions;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        ConsentActions consentActions = this.consentActions;
        // Only 0 selects the primary handler; every other value, for example 1 or -3, falls
        // through to the secondary one.
        switch (i) {
            case 0:
                ConsentActions.onPrimaryClick(consentActions, view);
                return;
            default:
                ConsentActions.onSecondaryClick(consentActions, view);
                return;
        }
    }
}
