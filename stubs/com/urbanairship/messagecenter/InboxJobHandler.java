package com.urbanairship.messagecenter;

import com.urbanairship.json.JsonValue;
import java.util.ArrayList;

/**
 * Stand-in for com.urbanairship.messagecenter.InboxJobHandler of the Airship push SDK, which no
 * registry here serves: the inbox sync job; only its log messages.
 */
public final class InboxJobHandler {
    public static Object a(JsonValue response) { return "Inbox response: " + response; }
    public static Object e(JsonValue response) { return "Invalid inbox response: " + response; }
    public static Object c(ArrayList ids) { return "Deleting messages on the server: " + ids; }
    public static Object b(ArrayList ids) { return "Marking messages read on the server: " + ids; }
    public static Object h() { return "Refreshing inbox"; }
    public static Object d() { return "Inbox refresh failed"; }
    public static Object n() { return "Inbox up to date"; }
    public static Object o() { return "Syncing read messages"; }
    public static Object r() { return "Syncing deleted messages"; }
    public static Object s() { return "Updating inbox user"; }
    public static Object t() { return "Inbox user updated"; }
}
