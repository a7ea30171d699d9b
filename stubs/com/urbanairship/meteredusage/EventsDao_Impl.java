package com.urbanairship.meteredusage;

import database.DatabaseConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.meteredusage.EventsDao_Impl of the Airship push SDK, which no
 * registry here serves: the metered-usage events table, kept in memory.
 */
public final class EventsDao_Impl {
    private static final Map<String, String> ROWS = new LinkedHashMap<>();

    public static void insert(String eventId, String data) {
        synchronized (ROWS) {
            ROWS.put(eventId, data);
        }
    }

    /** Deletes the events of {@code ids}; the count. */
    public static Object f(String statement, List ids, DatabaseConnection connection) {
        int count = 0;
        synchronized (ROWS) {
            for (Object id : ids) if (ROWS.remove(String.valueOf(id)) != null) count++;
        }
        return count;
    }
}
