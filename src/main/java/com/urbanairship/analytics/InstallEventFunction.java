/*
 * Kotlin Function1 that takes an InstallAttributionEvent and hands it to one of two
 * InstallReceiver calls, chosen by an integer fixed at construction; 0 selects the first and every
 * other value the second.
 */
package com.urbanairship.analytics;

import kotlin.jvm.functions.Function1;

public final class InstallEventFunction implements Function1 {
    public final int variant;

    public InstallEventFunction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        InstallAttributionEvent installAttributionEvent = (InstallAttributionEvent) obj;
        switch (i) {
            case 0:
                return InstallReceiver.eventReceivedMessage(installAttributionEvent);
            default:
                return InstallReceiver.eventIgnoredMessage(installAttributionEvent);
        }
    }
}
