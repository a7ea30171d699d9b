package com.urbanairship.messagecenter;

import nd.l_2;

public final class MessageDaoCallback implements l_2 {
    public final int index;

    public MessageDaoCallback(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // The cast happens before dispatch, so every index needs an l4.a_2 argument; unlisted
        // indices run Q().
        l4.a_2 connection = (l4.a_2) obj;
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
