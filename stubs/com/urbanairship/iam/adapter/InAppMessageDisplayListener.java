package com.urbanairship.iam.adapter;

import com.urbanairship.iam.info.InAppMessageButtonInfo;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for com.urbanairship.iam.adapter.InAppMessageDisplayListener of the Airship push SDK,
 * which no registry here serves: hears of an in-app message's display: the buttons tapped, in
 * order.
 */
public final class InAppMessageDisplayListener {
    public final List<String> tappedButtons = new ArrayList<>();

    public static Object displayMessage() { return "In-app message displayed"; }

    /** A button tap: noted, then the display goes on. */
    public static Object d(InAppMessageDisplayListener listener, InAppMessageButtonInfo button, Continuation<?> completion) {
        listener.tappedButtons.add(button.identifier);
        return Unit.INSTANCE;
    }
}
