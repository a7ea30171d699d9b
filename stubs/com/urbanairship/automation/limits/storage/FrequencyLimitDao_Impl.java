package com.urbanairship.automation.limits.storage;

import database.DatabaseConnection;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.automation.limits.storage.FrequencyLimitDao_Impl of the Airship
 * push SDK, which no registry here serves: the statement bodies of the frequency limit table, its
 * rows kept in memory.
 */
public final class FrequencyLimitDao_Impl {
    private static final List<OccurrenceEntity> ROWS = new ArrayList<>();

    public static Object i(FrequencyLimitDao_Impl dao, OccurrenceEntity occurrence, DatabaseConnection connection) {
        synchronized (ROWS) {
            ROWS.add(occurrence);
        }
        return Unit.INSTANCE;
    }

    /** The occurrences counted for {@code constraintId}. */
    public static List<OccurrenceEntity> occurrences(String constraintId) {
        List<OccurrenceEntity> found = new ArrayList<>();
        synchronized (ROWS) {
            for (OccurrenceEntity row : ROWS) if (row.constraintId.equals(constraintId)) found.add(row);
        }
        return found;
    }
}
