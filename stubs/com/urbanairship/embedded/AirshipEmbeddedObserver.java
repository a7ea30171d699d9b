package com.urbanairship.embedded;

import java.util.Arrays;

/**
 * Stand-in for com.urbanairship.embedded.AirshipEmbeddedObserver of the Airship push SDK, which no
 * registry here serves: observes the embedded content shown for ids.
 */
public final class AirshipEmbeddedObserver {
    public static boolean a(String id, AirshipEmbeddedInfo info) {
        return id.equals(info.embeddedId);
    }

    public static boolean b(String[] ids, AirshipEmbeddedInfo info) {
        return Arrays.asList(ids).contains(info.embeddedId);
    }
}
