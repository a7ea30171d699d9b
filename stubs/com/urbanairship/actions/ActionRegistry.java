package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.ActionRegistry of the Airship push SDK, which no registry
 * here serves: the registry of actions by name.
 */
public final class ActionRegistry {
    public static final class EntryHolder {
        public final String name;

        public EntryHolder(String name) {
            this.name = name;
        }
    }

    public static Object b(EntryHolder entry) { return "Registered action " + entry.name; }
}
