package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

/**
 * Stand-in for com.urbanairship.android.layout.model.RadioInputController$1$1 of the Airship push
 * SDK, which no registry here serves: the radio group's form step: the selected item as the form's
 * value.
 */
public final class RadioInputController$1$1 {
    public static Object b(State.Form form, State.Radio radio) {
        return radio.selectedItem;
    }
}
