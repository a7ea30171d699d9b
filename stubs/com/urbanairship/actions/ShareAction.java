package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.ShareAction of the Airship push SDK, which no registry
 * here serves: the share action; only its log message.
 */
public final class ShareAction {
    public static Object a() { return "Sharing"; }
}
