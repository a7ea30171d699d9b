package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;
import com.urbanairship.json.JsonValue;
import java.util.ArrayList;

/**
 * Stand-in for com.urbanairship.android.layout.model.CheckboxController$1$1 of the Airship push
 * SDK, which no registry here serves: the checkbox group's form step: the selection as the form's
 * value.
 */
public final class CheckboxController$1$1 {
    public static Object b(State.Form form, State.Checkbox checkbox) {
        return JsonValue.wrapOpt(new ArrayList<>(checkbox.selectedItems));
    }
}
