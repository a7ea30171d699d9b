/*
 * Turns an InstallAttributionEvent into a Kotlin Function1 over Airship: the caller passes the
 * Airship at invoke time, and an integer fixed at construction picks which InstallReceiver call
 * gets both.
 */
package com.urbanairship.analytics;

import com.urbanairship.Airship;

import kotlin.jvm.functions.Function1;

public final class InstallAirshipFunction implements Function1 {
    public final int variant;
    public final InstallAttributionEvent event;

    public InstallAirshipFunction(InstallAttributionEvent installAttributionEvent, int i) {
        this.variant = i;
        this.event = installAttributionEvent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        InstallAttributionEvent installAttributionEvent = this.event;
        // A non-Airship argument fails this cast with ClassCastException before any branch runs.
        Airship airship = (Airship) obj;
        switch (i) {
            case 0:
                return InstallReceiver.recordEvent(installAttributionEvent, airship);
            default:
                return InstallReceiver.applyAttribution(installAttributionEvent, airship);
        }
    }
}
