package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

/**
 * Stand-in for com.urbanairship.android.layout.model.PagerModel$3$2 of the Airship push SDK, which
 * no registry here serves: a pager state step.
 */
public final class PagerModel$3$2 {
    public static Object b(State.Pager pager) { return pager.identifier; }
}
