package com.urbanairship.embedded;

/**
 * Stand-in for com.urbanairship.embedded.AirshipEmbeddedView$collectDisplayRequests$1 of the
 * Airship push SDK, which no registry here serves: the embedded view's display requests; only its
 * log messages.
 */
public final class AirshipEmbeddedView$collectDisplayRequests$1 {
    public static Object b(AirshipEmbeddedView view) { return "Display request for " + view.embeddedId; }
    public static Object d(AirshipEmbeddedView view) { return "No display request for " + view.embeddedId; }
}
