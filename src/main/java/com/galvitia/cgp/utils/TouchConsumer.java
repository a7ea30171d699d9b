/*
 * Blocks touch input on the view it is attached to. Returning true marks the event as handled, so
 * the view's own onTouchEvent, and with it click and scroll handling, is skipped.
 */
package com.galvitia.cgp.utils;

import android.view.MotionEvent;
import android.view.View;

/* Consumes every touch event. */
public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
