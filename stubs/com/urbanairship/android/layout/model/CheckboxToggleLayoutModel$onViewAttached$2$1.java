package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;
import com.urbanairship.json.JsonValue;

/**
 * Stand-in for com.urbanairship.android.layout.model.CheckboxToggleLayoutModel$onViewAttached$2$1
 * of the Airship push SDK, which no registry here serves: the checkbox toggle's state step.
 */
public final class CheckboxToggleLayoutModel$onViewAttached$2$1 {
    public static Object b(boolean value, CheckboxToggleLayoutModel model, State.Checkbox state) {
        model.checked = state.selectedItems.contains(JsonValue.wrapOpt(value));
        return model.checked;
    }
}
