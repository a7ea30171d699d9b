package com.urbanairship.actions;

import com.urbanairship.Airship;
import com.urbanairship.analytics.CustomEvent;

/**
 * Stand-in for com.urbanairship.actions.AddCustomEventAction of the Airship push SDK, which no
 * registry here serves: the action that records a custom event.
 */
public final class AddCustomEventAction {
    /** Records {@code event}; whether it was recorded. */
    public static Object a(CustomEvent event) {
        Airship airship = Airship.sharedOrNull();
        return airship != null && airship.analytics.addEvent(event);
    }
}
