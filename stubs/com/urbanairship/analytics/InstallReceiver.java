package com.urbanairship.analytics;

import com.urbanairship.Airship;

/**
 * Stand-in for com.urbanairship.analytics.InstallReceiver of the Airship push SDK, which no
 * registry here serves: records the install referrer event once the SDK is ready.
 */
public final class InstallReceiver {
    public static Object recordEvent(InstallAttributionEvent event, Airship airship) {
        return airship.analytics.addEvent(event);
    }

    /** Records the attribution when the event carries a referrer. */
    public static Object applyAttribution(InstallAttributionEvent event, Airship airship) {
        if (event.referrer == null || event.referrer.isEmpty()) return false;
        return airship.analytics.addEvent(event);
    }

    public static Object eventReceivedMessage(InstallAttributionEvent event) {
        return "Received install referrer: " + event.referrer;
    }

    public static Object eventIgnoredMessage(InstallAttributionEvent event) {
        return "Install referrer ignored: " + event.referrer;
    }
}
