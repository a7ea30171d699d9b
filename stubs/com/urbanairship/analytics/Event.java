package com.urbanairship.analytics;

import com.urbanairship.json.JsonValue;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.analytics.Event of the Airship push SDK, which no registry here
 * serves: an analytics event: its type and properties.
 */
public abstract class Event {
    public abstract String getType();

    public abstract Map<String, JsonValue> getProperties();
}
