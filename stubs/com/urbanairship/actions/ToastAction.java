package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.ToastAction of the Airship push SDK, which no registry
 * here serves: the toast action; only its log message.
 */
public final class ToastAction {
    public static Object a() { return "Showing toast"; }
}
