package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.FetchDeviceInfoAction of the Airship push SDK, which no
 * registry here serves: the device-info action; only its log messages.
 */
public final class FetchDeviceInfoAction {
    public static Object a() { return "Fetching channel id"; }
    public static Object b() { return "Fetching named user"; }
    public static Object c() { return "Fetching tags"; }
}
