package com.urbanairship.messagecenter;

import java.util.Set;

import nd.l_2;

/**
 * Holds a key and an id set for a database call that runs later, on the connection passed to
 * invoke.
 */
public final class MessageDaoQuery implements l_2 {
    public final int index;
    public final String key;
    public final Set ids;

    public MessageDaoQuery(String str, int i, Set set) {
        this.index = i;
        this.key = str;
        this.ids = set;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an l4.a_2 or the cast throws; index 3 and any unlisted value run
        // C().
        switch (this.index) {
            case 0:
                Set set = this.ids;
                l4.a_2 connection = (l4.a_2) obj;
                return MessageDao_Impl.B(this.key, set, connection);
            case 1:
                Set set2 = this.ids;
                l4.a_2 connection2 = (l4.a_2) obj;
                return MessageDao_Impl.J(this.key, set2, connection2);
            case 2:
                Set set3 = this.ids;
                l4.a_2 connection3 = (l4.a_2) obj;
                return MessageDao_Impl.S(this.key, set3, connection3);
            default:
                Set set4 = this.ids;
                l4.a_2 connection4 = (l4.a_2) obj;
                return MessageDao_Impl.C(this.key, set4, connection4);
        }
    }
}
