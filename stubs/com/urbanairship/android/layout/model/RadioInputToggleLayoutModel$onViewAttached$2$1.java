package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;
import java.util.Objects;

/**
 * Stand-in for
 * com.urbanairship.android.layout.model.RadioInputToggleLayoutModel$onViewAttached$2$1 of the
 * Airship push SDK, which no registry here serves: the radio toggle's state step.
 */
public final class RadioInputToggleLayoutModel$onViewAttached$2$1 {
    public static Object b(RadioInputToggleLayoutModel model, State.Radio radio) {
        model.checked = Objects.equals(model.value, radio.selectedItem);
        return model.checked;
    }
}
