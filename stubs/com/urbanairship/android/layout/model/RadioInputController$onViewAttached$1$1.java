package com.urbanairship.android.layout.model;

import com.urbanairship.json.JsonValue;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.model.RadioInputController$onViewAttached$1$1 of
 * the Airship push SDK, which no registry here serves: the radio group's selection step.
 */
public final class RadioInputController$onViewAttached$1$1 {
    public static Object b(RadioInputController controller, JsonValue value) {
        controller.selected = value;
        return Unit.INSTANCE;
    }
}
