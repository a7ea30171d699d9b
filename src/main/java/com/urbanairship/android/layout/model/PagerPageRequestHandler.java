/*
 * Kotlin Function1 whose branch is fixed by the constructor that built it. The State.Pager
 * constructor sets kind 0, and invoke then takes an AccessibilityAction. The PageRequest
 * constructor sets kind 1, and invoke then takes a State.Pager. Both branches pass the captured
 * PagerModel along with the captured target.
 */
package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;
import com.urbanairship.android.layout.info.AccessibilityAction;

import kotlin.jvm.functions.Function1;

public final class PagerPageRequestHandler implements Function1 {
    public final PagerModel pagerModel;
    public final int kind;
    /**
     * Holds either the State.Pager or the PageRequest to match kind, so the casts in invoke line
     * up with the constructor used.
     */
    public final Object target;

    public PagerPageRequestHandler(PagerModel pagerModel, State.Pager target) {
        this.kind = 0;
        this.pagerModel = pagerModel;
        this.target = target;
    }

    public PagerPageRequestHandler(PagerModel pagerModel, PageRequest target) {
        this.kind = 1;
        this.target = target;
        this.pagerModel = pagerModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind 0 handles an accessibility action, otherwise a page request
        switch (this.kind) {
            case 0:
                return PagerModel$onViewAttached$6$2.b(this.pagerModel, (State.Pager) this.target, (AccessibilityAction) p1);
            // Argument order here is request, model, state, unlike the kind 0 call.
            default:
                return PagerModel.c((PageRequest) this.target, this.pagerModel, (State.Pager) p1);
        }
    }
}
