package com.urbanairship.channel;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.channel.AttributeEditor of the Airship push SDK, which no registry
 * here serves: collects attribute changes and writes them together on apply().
 */
public final class AttributeEditor {
    private final Map<String, Object> target;
    private final Map<String, Object> pending = new LinkedHashMap<>();

    public AttributeEditor(Map<String, Object> target) {
        this.target = target;
    }

    public AttributeEditor setAttribute(String key, String value) {
        pending.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, int value) {
        pending.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, long value) {
        pending.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, double value) {
        pending.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, Date value) {
        pending.put(key, value);
        return this;
    }

    /** Writes the pending changes; an editor applied twice writes nothing more. */
    public void apply() {
        synchronized (target) {
            target.putAll(pending);
        }
        pending.clear();
    }
}
