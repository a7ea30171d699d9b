/*
 * Pre-draw listener with two modes chosen by the constructor and stored in a. In mode 0 it holds a
 * weak reference to an i_2 and, on each pre-draw, measures the view, passes the size to every
 * waiting callback and then removes the listener held in the determiner's d. In mode 1 it holds a
 * CoordinatorLayout and calls its j(0). Both modes return true, so drawing always proceeds.
 */
package com.bumptech.glide.request.target;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class h_2 implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Holds a WeakReference to the i_2 in mode 0 and the CoordinatorLayout itself in mode 1;
     * onPreDraw casts it according to a.
     */
    public final Object b;
    public final int a;

    public h_2(i_2 sizeDeterminer) {
        super();
        a = 0;

        // Weak, so the listener does not keep the determiner reachable; once it is collected,
        // onPreDraw does nothing in mode 0.
        b = new WeakReference<>(sizeDeterminer);
    }

    @Override
    public final boolean onPreDraw() {
        switch (a) {
            case 0: {
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                i_2 determiner = (i_2) ((WeakReference) b).get();
                if (determiner != null) {
                    ArrayList callbacks = determiner.b;
                    View view = determiner.a;
                    // With no waiting callbacks nothing is measured.
                    if (!callbacks.isEmpty()) {
                        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Missing layout params count as 0, so i_2.a falls back to the measured
                        // width.
                        int layoutParamWidth = layoutParams != null ? layoutParams.width : 0;
                        int currentWidth = determiner.a(view.getWidth(), layoutParamWidth, horizontalPadding);
                        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams heightLayoutParams = view.getLayoutParams();
                        int layoutParamHeight = heightLayoutParams != null ? heightLayoutParams.height : 0;
                        int currentHeight = determiner.a(view.getHeight(), layoutParamHeight, verticalPadding);
                        // Integer.MIN_VALUE marks a request for the original size
                        if ((currentWidth > 0 || currentWidth == Integer.MIN_VALUE)
                                && (currentHeight > 0 || currentHeight == Integer.MIN_VALUE)) {
                            // Loops over a copy, so callbacks that change the list during l() do
                            // not disturb the iteration.
                            for (Object cb : new ArrayList<>(callbacks)) {
                                ((a7.h_2) cb).l(currentWidth, currentHeight);
                            }
                            ViewTreeObserver observer = view.getViewTreeObserver();
                            // Removing a listener from an observer that is no longer alive throws
                            // IllegalStateException, hence the check.
                            if (observer.isAlive()) {
                                observer.removeOnPreDrawListener(determiner.d);
                            }
                            determiner.d = null;
                            // If either size is 0, for example before the first layout, nothing
                            // here runs and the next pre-draw tries again.
                            callbacks.clear();
                        }
                    }
                }

                return true;
            }
            default: {
                ((CoordinatorLayout) b).j(0);
                return true;
            }
        }
    }

    public h_2(CoordinatorLayout coordinatorLayout) {
        this.a = 1;
        this.b = coordinatorLayout;
    }
}
