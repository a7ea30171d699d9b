package com.urbanairship.automation.storage;

import database.DatabaseConnection;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.automation.storage.AutomationDao_Impl of the Airship push SDK,
 * which no registry here serves: the statement bodies of the automation schedule table, its rows
 * kept in memory.
 */
public final class AutomationDao_Impl {
    private static final Map<String, ScheduleEntity> ROWS = new LinkedHashMap<>();

    /** Inserts the schedules of {@code schedules}. */
    public static Object a(AutomationDao_Impl dao, Collection schedules, DatabaseConnection connection) {
        synchronized (ROWS) {
            for (Object schedule : schedules) ROWS.put(((ScheduleEntity) schedule).scheduleId, (ScheduleEntity) schedule);
        }
        return Unit.INSTANCE;
    }

    /** Inserts or replaces {@code schedule}. */
    public static Object b(AutomationDao_Impl dao, ScheduleEntity schedule, DatabaseConnection connection) {
        synchronized (ROWS) {
            ROWS.put(schedule.scheduleId, schedule);
        }
        return Unit.INSTANCE;
    }

    /** Inserts or replaces {@code schedule} and the schedules it brings. */
    public static Object d(AutomationDao_Impl dao, ScheduleEntity schedule, List others, DatabaseConnection connection) {
        synchronized (ROWS) {
            ROWS.put(schedule.scheduleId, schedule);
            for (Object other : others) if (other instanceof ScheduleEntity) ROWS.put(((ScheduleEntity) other).scheduleId, (ScheduleEntity) other);
        }
        return Unit.INSTANCE;
    }

    public static ScheduleEntity find(String scheduleId) {
        synchronized (ROWS) {
            return ROWS.get(scheduleId);
        }
    }
}
