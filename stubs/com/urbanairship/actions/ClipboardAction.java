package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.ClipboardAction of the Airship push SDK, which no registry
 * here serves: the clipboard action; only its log message.
 */
public final class ClipboardAction {
    public static Object a() { return "Copied to clipboard"; }
}
