package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

/**
 * Stand-in for com.urbanairship.android.layout.model.PagerModel$wireSwipeSelector$2 of the Airship
 * push SDK, which no registry here serves: the pager's swipe rules: forward while a next page
 * exists, back while a previous one does.
 */
public final class PagerModel$wireSwipeSelector$2 {
    public static Object b(State.Pager pager) { return pager.hasNext(); }
    public static Object d(State.Pager pager) { return pager.hasPrevious(); }
}
