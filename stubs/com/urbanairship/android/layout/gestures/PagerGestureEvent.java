package com.urbanairship.android.layout.gestures;

/**
 * Stand-in for com.urbanairship.android.layout.gestures.PagerGestureEvent of the Airship push SDK,
 * which no registry here serves: a gesture on a pager: its type.
 */
public final class PagerGestureEvent {
    public final String type;

    public PagerGestureEvent(String type) {
        this.type = type;
    }
}
