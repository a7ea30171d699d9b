/*
 * Single-argument function that holds a string key and a list and, given a database connection,
 * passes all three to MessageDao_Impl.G() for index 0 or to EventsDao_Impl.f() for any other
 * index.
 */
package com.urbanairship.messagecenter;

import database.DatabaseConnection;

import com.urbanairship.meteredusage.EventsDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MessageUsageQuery implements Function1 {
    public final int index;
    public final String key;
    public final List ids;

    /**
     * The constructor takes the index first, then the key and the list.
     */
    public MessageUsageQuery(int i, String str, List list) {
        this.index = i;
        this.key = str;
        this.ids = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument to DatabaseConnection, so any other object throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                List list = this.ids;
                DatabaseConnection connection = (DatabaseConnection) obj;
                return MessageDao_Impl.G(this.key, list, connection);
            default:
                List list2 = this.ids;
                DatabaseConnection connection2 = (DatabaseConnection) obj;
                return EventsDao_Impl.f(this.key, list2, connection2);
        }
    }
}
