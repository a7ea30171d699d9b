/*
 * Runs a Kotlin Function0 after the first layout change of the view it is attached to, then stops
 * listening.
 */
package com.galvitia.cgp.utils;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class OneShotLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object callback;

    public OneShotLayoutListener(Object callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                // The listener is removed before the callback is invoked, so a layout triggered by
                // the callback itself cannot call it a second time.
                view.removeOnLayoutChangeListener(this);
                ((Function0<?>) this.callback).invoke();
                return;
            default:
                throw null;
        }
    }
}
