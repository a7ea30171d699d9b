package com.urbanairship.automation.engine;

import database.DatabaseConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for com.urbanairship.automation.engine.AutomationDao_Impl of the Airship push SDK,
 * which no registry here serves: the statement bodies of the engine's schedule table, its rows
 * kept in memory.
 */
public final class AutomationDao_Impl {
    private static final Map<String, AutomationScheduleData> ROWS = new LinkedHashMap<>();

    public static void insert(AutomationScheduleData data) {
        synchronized (ROWS) {
            ROWS.put(data.scheduleId, data);
        }
    }

    /** The schedules of {@code ids} ({@code statement} and {@code table} name the query). */
    public static Object k(String statement, String table, Set ids, DatabaseConnection connection) {
        List<AutomationScheduleData> found = new ArrayList<>();
        synchronized (ROWS) {
            for (AutomationScheduleData row : ROWS.values()) if (ids.contains(row.scheduleId)) found.add(row);
        }
        return found;
    }

    /** The schedules of {@code group}. */
    public static Object n(String statement, String group, AutomationDao_Impl dao, DatabaseConnection connection) {
        List<AutomationScheduleData> found = new ArrayList<>();
        synchronized (ROWS) {
            for (AutomationScheduleData row : ROWS.values()) if (row.group != null && row.group.equals(group)) found.add(row);
        }
        return found;
    }

    /** Deletes the schedules of {@code ids}; the count. */
    public static Object f(String statement, List ids, AutomationDao_Impl dao, DatabaseConnection connection) {
        int count = 0;
        synchronized (ROWS) {
            for (Object id : ids) if (ROWS.remove(String.valueOf(id)) != null) count++;
        }
        return count;
    }
}
