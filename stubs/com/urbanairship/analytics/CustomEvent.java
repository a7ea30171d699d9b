/*
 * Keeps only a name and properties, while the SDK's custom event also carries an event value and a
 * transaction ID.
 */
package com.urbanairship.analytics;

import com.urbanairship.Airship;
import com.urbanairship.json.JsonSerializable;
import com.urbanairship.json.JsonValue;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.analytics.CustomEvent of the Airship push SDK, which no registry
 * here serves: an app-defined event with a name and properties; track() records it in the
 * analytics of the shared instance.
 */
public final class CustomEvent extends Event {
    private final String name;
    private final Map<String, JsonValue> properties;

    private CustomEvent(String name, Map<String, JsonValue> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public String getEventName() {
        return name;
    }

    @Override
    public String getType() {
        return "enhanced_custom_event";
    }

    @Override
    public Map<String, JsonValue> getProperties() {
        return Collections.unmodifiableMap(properties);
    }

    /** Records the event; before take-off there is no analytics and nothing is recorded. */
    public CustomEvent track() {
        Airship airship = Airship.sharedOrNull();
        if (airship != null) airship.analytics.addEvent(this);
        return this;
    }

    public static final class Builder {
        private final String name;
        private final Map<String, JsonValue> properties = new LinkedHashMap<>();

        Builder(String name) {
            this.name = name;
        }

        public Builder addProperty(String key, String value) { properties.put(key, JsonValue.wrapOpt(value)); return this; }
        public Builder addProperty(String key, int value) { properties.put(key, JsonValue.wrapOpt(value)); return this; }
        public Builder addProperty(String key, long value) { properties.put(key, JsonValue.wrapOpt(value)); return this; }
        public Builder addProperty(String key, double value) { properties.put(key, JsonValue.wrapOpt(value)); return this; }
        public Builder addProperty(String key, boolean value) { properties.put(key, JsonValue.wrapOpt(value)); return this; }
        public Builder addProperty(String key, JsonSerializable value) { properties.put(key, JsonValue.wrapOpt(value)); return this; }
        public Builder addProperty(String key, Object value) { properties.put(key, JsonValue.wrapOpt(value)); return this; }

        /**
         * Builds with no check, unlike the SDK, where an event whose name is empty or over 255
         * characters is invalid.
         */
        public CustomEvent build() {
            return new CustomEvent(name, new LinkedHashMap<>(properties));
        }
    }
}
