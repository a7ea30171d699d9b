/*
 * Single-argument function that binds a string key and a set. Given a database connection, it
 * passes the key, the set and the connection to one of the MessageDao_Impl methods: B() for index
 * 0, J() for 1 and S() for 2.
 */
package com.urbanairship.messagecenter;

import database.DatabaseConnection;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class MessageDaoQuery implements Function1 {
    public final int index;
    public final String key;
    /**
     * The set is held by reference and handed over as is on each call, so a later change to it
     * affects later invocations.
     */
    public final Set ids;

    /**
     * The parameter order is key, index, set, unlike the field order, so callers must pass the
     * index second.
     */
    public MessageDaoQuery(String str, int i, Set set) {
        this.index = i;
        this.key = str;
        this.ids = set;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an DatabaseConnection or the cast throws; index 3 and any unlisted value run
        // C().
        switch (this.index) {
            case 0:
                Set set = this.ids;
                DatabaseConnection connection = (DatabaseConnection) obj;
                return MessageDao_Impl.B(this.key, set, connection);
            case 1:
                Set set2 = this.ids;
                DatabaseConnection connection2 = (DatabaseConnection) obj;
                return MessageDao_Impl.J(this.key, set2, connection2);
            case 2:
                Set set3 = this.ids;
                DatabaseConnection connection3 = (DatabaseConnection) obj;
                return MessageDao_Impl.S(this.key, set3, connection3);
            default:
                Set set4 = this.ids;
                DatabaseConnection connection4 = (DatabaseConnection) obj;
                return MessageDao_Impl.C(this.key, set4, connection4);
        }
    }
}
