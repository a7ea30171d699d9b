package com.urbanairship;

import database.DatabaseConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.PreferenceDataDao_Impl of the Airship push SDK, which no registry
 * here serves: the preference table's data access, its rows kept in memory (one table per process,
 * as the SDK's database file is).
 */
public final class PreferenceDataDao_Impl {
    private static final Map<String, PreferenceData> ROWS = new LinkedHashMap<>();

    /** The row stored under {@code key}, or null. */
    public static Object queryByKey(String key, DatabaseConnection connection) {
        synchronized (ROWS) {
            return ROWS.get(key);
        }
    }

    /** Deletes the row stored under {@code key}. */
    public static Object deleteByKey(String key, DatabaseConnection connection) {
        synchronized (ROWS) {
            ROWS.remove(key);
        }
        return Unit.INSTANCE;
    }

    /** Inserts {@code data}, replacing any row of the same key. */
    public static Object e(PreferenceDataDao_Impl dao, PreferenceData data, DatabaseConnection connection) {
        synchronized (ROWS) {
            ROWS.put(data.key, data);
        }
        return Unit.INSTANCE;
    }
}
