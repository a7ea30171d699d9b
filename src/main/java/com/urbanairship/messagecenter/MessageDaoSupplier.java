/*
 * Zero-argument function that runs one parameterless method chosen by the stored index: 0 to 3
 * call MessageDao t(), f(), g() and j(), 4 calls MessageEntity.b(), and every other value calls
 * MessageEntity.c().
 */
package com.urbanairship.messagecenter;

import kotlin.jvm.functions.Function0;

public final class MessageDaoSupplier implements Function0 {
    public final int index;

    public MessageDaoSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return MessageDao.t();
            case 1:
                return MessageDao.f();
            case 2:
                return MessageDao.g();
            case 3:
                return MessageDao.j();
            case 4:
                return MessageEntity.b();
            default:
                return MessageEntity.c();
        }
    }
}
