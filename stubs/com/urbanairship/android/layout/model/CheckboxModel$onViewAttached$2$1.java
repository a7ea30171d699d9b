package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;
import com.urbanairship.json.JsonValue;

/**
 * Stand-in for com.urbanairship.android.layout.model.CheckboxModel$onViewAttached$2$1 of the
 * Airship push SDK, which no registry here serves: the checkbox's state step: checked while its
 * value is selected.
 */
public final class CheckboxModel$onViewAttached$2$1 {
    public static Object b(CheckboxModel model, boolean value, State.Checkbox state) {
        model.checked = state.selectedItems.contains(JsonValue.wrapOpt(value));
        return model.checked;
    }
}
