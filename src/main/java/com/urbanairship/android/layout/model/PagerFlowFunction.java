/*
 * Kotlin Function1 over State.Pager that forwards the state, with a boolean fixed at construction,
 * to one of two static calls picked by kind.
 */
package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

import kotlin.jvm.functions.Function1;

public final class PagerFlowFunction implements Function1 {
    public final boolean flag;
    public final int kind;

    public PagerFlowFunction(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind selects which flow body runs
        switch (this.kind) {
            case 0:
                return PagerModel$wireBranchControlFlows$1$1.b(this.flag, (State.Pager) p1);
            // Every kind other than 0 uses this branch; the flag is passed first in both branches.
            default:
                return PagerModel.f(this.flag, (State.Pager) p1);
        }
    }
}
