package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.DeepLinkAction of the Airship push SDK, which no registry
 * here serves: the action that opens a deep link.
 */
public final class DeepLinkAction {
    public static Object a(String link) { return "Deep link: " + link; }
    public static Object b() { return "Deep link action"; }
}
