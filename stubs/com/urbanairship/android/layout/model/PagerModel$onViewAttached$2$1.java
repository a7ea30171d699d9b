package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

/**
 * Stand-in for com.urbanairship.android.layout.model.PagerModel$onViewAttached$2$1 of the Airship
 * push SDK, which no registry here serves: a pager state step.
 */
public final class PagerModel$onViewAttached$2$1 {
    public static Object b(State.Pager pager) { return pager.pageIndex; }
}
