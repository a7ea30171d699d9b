package com.urbanairship.android.layout.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for com.urbanairship.android.layout.view.PagerView of the Airship push SDK, which no
 * registry here serves: the pager of a layout: a frame whose listeners the flows set and clear.
 */
public class PagerView extends FrameLayout {
    private Function1 gestureListener;
    private Function1 scrollListener;
    private boolean touchExplorationEnabled;

    public PagerView(Context context) {
        super(context);
    }

    public void setGestureListener(Function1 listener) { gestureListener = listener; }
    public void setScrollListener(Function1 listener) { scrollListener = listener; }
    public Function1 getGestureListener() { return gestureListener; }
    public Function1 getScrollListener() { return scrollListener; }
    public boolean isTouchExplorationEnabled() { return touchExplorationEnabled; }

    /** With touch exploration on, swipes are left to the accessibility service. */
    public static void onTouchExplorationChanged(PagerView view, boolean enabled) {
        view.touchExplorationEnabled = enabled;
    }

    /** Moves the accessibility focus to {@code view}. */
    public static void e(View view) {
        view.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
