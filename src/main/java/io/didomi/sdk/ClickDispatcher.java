/*
 * Routes a click to one of four static handlers on PurposesFragment, chosen by an action code
 * fixed at construction, so one listener class can serve several buttons.
 */
package io.didomi.sdk;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Action code: 0, 1 and 2 each pick their own handler, and any other value, negatives
     * included, falls to the customize branch.
     */
    public final int action;
    public final PurposesFragment fragment;

    public ClickDispatcher(PurposesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PurposesFragment fragment = this.fragment;
        switch (i) {
            case 0:
                PurposesFragment.onAcceptClick(fragment, view);
                return;
            case 1:
                PurposesFragment.onRefuseClick(fragment, view);
                return;
            case 2:
                PurposesFragment.onSaveChoicesClick(fragment, view);
                return;
            default:
                PurposesFragment.onCustomizeClick(fragment, view);
                return;
        }
    }
}
