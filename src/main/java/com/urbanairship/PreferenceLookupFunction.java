/*
 * Captures a preference key and runs either a lookup or a delete for that key against the database
 * connection passed to invoke.
 */
package com.urbanairship;

import database.DatabaseConnection;

import kotlin.jvm.functions.Function1;

public final class PreferenceLookupFunction implements Function1 {
    public final int selector;
    public final String key;

    public PreferenceLookupFunction(String str, int i) {
        this.selector = i;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 queries by the stored key; any other value deletes by it instead.
        switch (this.selector) {
            case 0:
                return PreferenceDataDao_Impl.queryByKey(this.key, (DatabaseConnection) obj);
            default:
                return PreferenceDataDao_Impl.deleteByKey(this.key, (DatabaseConnection) obj);
        }
    }
}
