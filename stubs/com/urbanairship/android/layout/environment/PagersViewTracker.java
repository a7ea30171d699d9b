package com.urbanairship.android.layout.environment;

/**
 * Stand-in for com.urbanairship.android.layout.environment.PagersViewTracker of the Airship push
 * SDK, which no registry here serves: tracks the pagers a layout shows.
 */
public final class PagersViewTracker {
    public static final class Tracker {
        private Tracker() {}

        public static Object a() { return "Pager view tracked"; }
    }
}
