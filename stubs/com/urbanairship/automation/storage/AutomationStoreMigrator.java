package com.urbanairship.automation.storage;

/**
 * Stand-in for com.urbanairship.automation.storage.AutomationStoreMigrator of the Airship push
 * SDK, which no registry here serves: the automation store migration; only its log message.
 */
public final class AutomationStoreMigrator {
    public static Object migrateMessage() { return "Migrating automation store"; }
}
