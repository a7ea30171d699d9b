package com.urbanairship.cache;

import database.DatabaseConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.cache.CacheDao_Impl of the Airship push SDK, which no registry
 * here serves: the statement bodies of the SDK's cache table, its rows kept in memory.
 */
public final class CacheDao_Impl {
    private static final Map<String, CacheEntity> ROWS = new LinkedHashMap<>();

    /** The row of {@code key}, or null. */
    public static Object c(String key, CacheDao_Impl dao, DatabaseConnection connection) {
        synchronized (ROWS) {
            return ROWS.get(key);
        }
    }

    /** Inserts or replaces {@code entity}. */
    public static Object a(CacheDao_Impl dao, CacheEntity entity, DatabaseConnection connection) {
        synchronized (ROWS) {
            ROWS.put(entity.key, entity);
        }
        return Unit.INSTANCE;
    }
}
