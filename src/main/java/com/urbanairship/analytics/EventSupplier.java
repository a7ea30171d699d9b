/*
 * Binds an Event to a Function0 that passes it to one of three Analytics calls, picked by a fixed
 * integer; invoke() returns that call's result.
 */
package com.urbanairship.analytics;

import kotlin.jvm.functions.Function0;

public final class EventSupplier implements Function0 {
    public final int variant;
    public final Event event;

    public EventSupplier(Event event, int i) {
        this.variant = i;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Event event = this.event;
        switch (i) {
            case 0:
                return Analytics.eventAddedMessage(event);
            case 1:
                return Analytics.eventSkippedMessage(event);
            // Any variant but 0 or 1, e.g. 2 or 7, lands here.
            default:
                return Analytics.invalidEventMessage(event);
        }
    }
}
