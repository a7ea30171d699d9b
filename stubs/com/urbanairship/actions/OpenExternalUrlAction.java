package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.OpenExternalUrlAction of the Airship push SDK, which no
 * registry here serves: the open-URL action; only its log messages.
 */
public final class OpenExternalUrlAction {
    public static Object a() { return "Opening URL"; }
    public static Object b() { return "URL opened"; }
    public static Object c() { return "URL not allowed"; }
    public static Object d() { return "No activity for URL"; }
}
