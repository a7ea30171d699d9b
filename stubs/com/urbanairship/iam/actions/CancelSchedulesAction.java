package com.urbanairship.iam.actions;

/**
 * Stand-in for com.urbanairship.iam.actions.CancelSchedulesAction of the Airship push SDK, which
 * no registry here serves: the cancel-schedules action; only its log message.
 */
public final class CancelSchedulesAction {
    public static Object cancelMessage() { return "Cancelling schedules"; }
}
