package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.SetAttributesAction of the Airship push SDK, which no
 * registry here serves: the set-attributes action; only its log messages.
 */
public final class SetAttributesAction {
    public static Object a() { return "Setting channel attributes"; }
    public static Object b() { return "Setting contact attributes"; }
    public static Object c() { return "Invalid attributes"; }
}
