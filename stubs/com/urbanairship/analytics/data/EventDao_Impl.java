package com.urbanairship.analytics.data;

import database.DatabaseConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.analytics.data.EventDao_Impl of the Airship push SDK, which no
 * registry here serves: the statement bodies of the analytics event table, its rows kept in
 * memory.
 */
public final class EventDao_Impl {
    private static final Map<String, EventEntity> ROWS = new LinkedHashMap<>();

    /** Inserts {@code events}, replacing rows of the same id. */
    public static Object d(EventDao_Impl dao, EventEntity[] events, DatabaseConnection connection) {
        synchronized (ROWS) {
            for (EventEntity event : events) ROWS.put(event.eventId, event);
        }
        return Unit.INSTANCE;
    }

    /** Deletes the row of {@code event}. */
    public static Object b(EventDao_Impl dao, EventEntity event, DatabaseConnection connection) {
        synchronized (ROWS) {
            ROWS.remove(event.eventId);
        }
        return Unit.INSTANCE;
    }

    /** The stored events, in insertion order. */
    public static List<EventEntity> rows() {
        synchronized (ROWS) {
            return new ArrayList<>(ROWS.values());
        }
    }
}
