package com.urbanairship.android.layout.environment;

/**
 * Stand-in for com.urbanairship.android.layout.environment.LayoutState of the Airship push SDK,
 * which no registry here serves: the layout's shared values.
 */
public final class LayoutState {
    public static Object a(State.Layout layout) {
        return layout.state;
    }
}
