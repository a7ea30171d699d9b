package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.PromptPermissionAction of the Airship push SDK, which no
 * registry here serves: the permission prompt action; only its log message.
 */
public final class PromptPermissionAction {
    public static Object a() { return "Prompting permission"; }
}
