package com.urbanairship.android.layout;

import com.urbanairship.android.layout.display.DisplayArgs;

/**
 * Stand-in for com.urbanairship.android.layout.AirshipEmbeddedViewManager of the Airship push SDK,
 * which no registry here serves: the embedded layouts' manager; only its log message.
 */
public final class AirshipEmbeddedViewManager {
    public static Object displayArgsMessage(DisplayArgs args) { return "Embedding layout " + args.name; }
}
