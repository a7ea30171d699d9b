/*
 * Single-argument function that takes a database connection and runs one of the MessageDao_Impl
 * methods chosen by the stored index: 0 runs P(), 1 runs H(), and 2 runs E().
 */
package com.urbanairship.messagecenter;

import database.DatabaseConnection;

import kotlin.jvm.functions.Function1;

public final class MessageDaoCallback implements Function1 {
    /**
     * Fixed at construction, so each call with a new connection runs the same MessageDao_Impl
     * method as the last.
     */
    public final int index;

    public MessageDaoCallback(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // The cast happens before dispatch, so every index needs an DatabaseConnection argument; unlisted
        // indices run Q().
        DatabaseConnection connection = (DatabaseConnection) obj;
        switch (i) {
            case 0:
                return MessageDao_Impl.P(connection);
            case 1:
                return MessageDao_Impl.H(connection);
            case 2:
                return MessageDao_Impl.E(connection);
            default:
                return MessageDao_Impl.Q(connection);
        }
    }
}
