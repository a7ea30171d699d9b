/*
 * Runs one of several small view actions picked by kind: scale animations, visibility changes, a
 * slide back to rest, a PagerView.e call, or showing the soft keyboard. Kind 0 chains into kind 4
 * by passing a new instance as the animation's end action.
 */
package com.galvitia.cgp.utils;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.urbanairship.android.layout.view.PagerView;

public final class ViewAnimationRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewAnimationRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                // Shrink, then bounce back slightly once the animation ends.
                ViewAnimationRunnable viewAnimationRunnable = new ViewAnimationRunnable(view, 4);
                // scaleXBy is relative. From a scale of 1.0 this goes to 0.8 over 200 ms, and kind
                // 4 then lifts it to 0.85 over 100 ms.
                view.animate().scaleXBy(-0.2f).scaleYBy(-0.2f).setDuration(200).withEndAction(viewAnimationRunnable);
                return;
            case 1:
                view.setVisibility(View.INVISIBLE);
                return;
            case 2:
                // Visibility is set right away while the translation animates toward 0, so the
                // view is shown during the slide rather than after it.
                view.animate().translationY(0.0f).setDuration(200);
                view.setVisibility(View.VISIBLE);
                return;
            case 3:
                view.setVisibility(View.VISIBLE);
                return;
            case 4:
                view.animate().scaleXBy(0.05f).scaleYBy(0.05f).setDuration(100);
                return;
            case 5:
                PagerView.e(view);
                return;
            default:
                // Any kind above 5, or any negative kind, ends here.
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }
}
