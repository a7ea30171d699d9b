package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;
import java.util.Objects;

/**
 * Stand-in for com.urbanairship.android.layout.model.RadioInputModel$onViewAttached$2$2 of the
 * Airship push SDK, which no registry here serves: the radio input's state step: checked while its
 * value is selected.
 */
public final class RadioInputModel$onViewAttached$2$2 {
    public static Object b(RadioInputModel model, State.Radio radio) {
        model.checked = Objects.equals(model.value, radio.selectedItem);
        return model.checked;
    }
}
