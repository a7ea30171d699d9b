package com.urbanairship.android.layout.model;

import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.model.ToggleModel$onViewAttached$1$1 of the Airship
 * push SDK, which no registry here serves: the toggle's checked step.
 */
public final class ToggleModel$onViewAttached$1$1 {
    public static Object b(ToggleModel model, Boolean checked) {
        model.checked = checked;
        return Unit.INSTANCE;
    }
}
