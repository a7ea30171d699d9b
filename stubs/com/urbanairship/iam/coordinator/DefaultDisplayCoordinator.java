package com.urbanairship.iam.coordinator;

/**
 * Stand-in for com.urbanairship.iam.coordinator.DefaultDisplayCoordinator of the Airship push SDK,
 * which no registry here serves: lets one in-app message show at a time.
 */
public final class DefaultDisplayCoordinator {
    public enum LockState { LOCKED, UNLOCKED }

    /** Ready to display when unlocked and the app is in the foreground. */
    public static Object a(LockState state, Boolean foreground) {
        return state == LockState.UNLOCKED && foreground;
    }
}
