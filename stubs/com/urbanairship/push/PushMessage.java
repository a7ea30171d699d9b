package com.urbanairship.push;

import java.util.Map;

/**
 * Stand-in for com.urbanairship.push.PushMessage of the Airship push SDK, which no registry here
 * serves: a received push: its extras.
 */
public final class PushMessage {
    public final Map<String, String> extras;

    public PushMessage(Map<String, String> extras) {
        this.extras = extras;
    }

    public String getAlert() {
        return extras.get("com.urbanairship.push.ALERT");
    }
}
