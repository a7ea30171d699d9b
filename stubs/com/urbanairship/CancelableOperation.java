package com.urbanairship;

/**
 * Stand-in for com.urbanairship.CancelableOperation of the Airship push SDK, which no registry
 * here serves: an operation that runs once unless it was cancelled first.
 */
public class CancelableOperation {
    private boolean cancelled;
    private boolean done;
    private final Runnable work;

    public CancelableOperation(Runnable work) {
        this.work = work;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized boolean isDone() {
        return done;
    }

    /** Cancels the operation if it has not run. */
    public static void notifyCancel(CancelableOperation operation) {
        synchronized (operation) {
            if (!operation.done) operation.cancelled = true;
        }
    }

    /** Runs the operation unless it was cancelled or has run. */
    public static void notifyRun(CancelableOperation operation) {
        synchronized (operation) {
            if (operation.cancelled || operation.done) return;
            operation.done = true;
        }
        if (operation.work != null) operation.work.run();
    }
}
