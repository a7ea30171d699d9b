package com.urbanairship;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.PreferenceDataStore of the Airship push SDK, which no registry
 * here serves: the SDK's key-value store, kept in memory.
 */
public final class PreferenceDataStore {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized boolean getBoolean(String key, boolean fallback) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }
}
