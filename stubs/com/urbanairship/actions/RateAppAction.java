package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.RateAppAction of the Airship push SDK, which no registry
 * here serves: the rate-app action; only its log messages.
 */
public final class RateAppAction {
    public static Object a() { return "Opening store page"; }
    public static Object b() { return "No store page"; }
}
