package com.urbanairship.analytics;

import callbacks.Function1Callback;

public final class InstallEventFunction implements Function1Callback {
    public final int variant;

    public InstallEventFunction(int i) {
        this.variant = i;
    }

    @Override // callbacks.Function1Callback
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The cast happens before the switch, so an argument of another type throws
        // ClassCastException whatever the variant.
        InstallAttributionEvent installAttributionEvent = (InstallAttributionEvent) obj;
        switch (i) {
            case 0:
                return InstallReceiver.eventReceivedMessage(installAttributionEvent);
            default:
                return InstallReceiver.eventIgnoredMessage(installAttributionEvent);
        }
    }
}
