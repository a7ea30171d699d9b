package com.urbanairship.android.layout.model;

import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.model.BasicToggleLayoutModel$onViewAttached$1$1 of
 * the Airship push SDK, which no registry here serves: the toggle's checked step.
 */
public final class BasicToggleLayoutModel$onViewAttached$1$1 {
    public static Object b(BasicToggleLayoutModel model, Boolean checked) {
        model.checked = checked;
        return Unit.INSTANCE;
    }
}
