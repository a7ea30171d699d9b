package com.urbanairship.automation.engine;

/**
 * Stand-in for com.urbanairship.automation.engine.SchedulePrepareResult of the Airship push SDK,
 * which no registry here serves: the outcome of preparing a schedule.
 */
public final class SchedulePrepareResult {
    public static final SchedulePrepareResult PREPARED = new SchedulePrepareResult(true);
    public static final SchedulePrepareResult SKIPPED = new SchedulePrepareResult(false);

    public final boolean prepared;

    private SchedulePrepareResult(boolean prepared) {
        this.prepared = prepared;
    }
}
