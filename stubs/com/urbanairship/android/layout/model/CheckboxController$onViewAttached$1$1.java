package com.urbanairship.android.layout.model;

import com.urbanairship.json.JsonValue;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.model.CheckboxController$onViewAttached$1$1 of the
 * Airship push SDK, which no registry here serves: the checkbox group's selection step.
 */
public final class CheckboxController$onViewAttached$1$1 {
    public static Object b(CheckboxController controller, Set selection) {
        controller.selected = new LinkedHashSet<JsonValue>(selection);
        return Unit.INSTANCE;
    }
}
