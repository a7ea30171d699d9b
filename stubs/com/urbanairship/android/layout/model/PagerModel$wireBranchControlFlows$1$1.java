package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

/**
 * Stand-in for com.urbanairship.android.layout.model.PagerModel$wireBranchControlFlows$1$1 of the
 * Airship push SDK, which no registry here serves: the pager's branch control step.
 */
public final class PagerModel$wireBranchControlFlows$1$1 {
    public static Object b(boolean branching, State.Pager pager) {
        return branching && !pager.hasNext();
    }
}
