package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;
import com.urbanairship.android.layout.info.AccessibilityAction;

/**
 * Stand-in for com.urbanairship.android.layout.model.PagerModel$onViewAttached$6$2 of the Airship
 * push SDK, which no registry here serves: the pager's accessibility action step: scrolls forward
 * or back.
 */
public final class PagerModel$onViewAttached$6$2 {
    public static Object b(PagerModel model, State.Pager pager, AccessibilityAction action) {
        return PagerModel.c(action.forward ? PageRequest.NEXT : PageRequest.BACK, model, pager);
    }
}
