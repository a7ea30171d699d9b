/*
 * Zero-argument function whose single switch maps 29 explicit indices plus a default onto
 * parameterless calls across MessageCenterActionsManifest, Inbox, InboxJobHandler, MessageCenter
 * and MessageDao. Each instance is bound to one index at construction and runs the same call every
 * time it is invoked.
 */
package com.urbanairship.messagecenter;

import kotlin.jvm.functions.Function0;

public final class MessageCenterSupplier implements Function0 {
    /**
     * The explicit cases cover 0 to 28. Negative or larger values are not rejected; they fall into
     * the default branch.
     */
    public final int index;

    public MessageCenterSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Indices 0 and 1 call MessageCenterActionsManifest.a() and Inbox.a(), and indices 2
            // through 8 each call a different InboxJobHandler method.
            case 0:
                return MessageCenterActionsManifest.a();
            case 1:
                return Inbox.a();
            case 2:
                return InboxJobHandler.h();
            case 3:
                return InboxJobHandler.d();
            case 4:
                return InboxJobHandler.n();
            case 5:
                return InboxJobHandler.r();
            case 6:
                return InboxJobHandler.o();
            case 7:
                return InboxJobHandler.s();
            case 8:
                return InboxJobHandler.t();
            case 9:
                // Indices 9 and 10 call MessageCenter. From 11 on, every branch, including the
                // default, calls a MessageDao method.
                return MessageCenter.b();
            case 10:
                return MessageCenter.d();
            case 11:
                return MessageDao.v();
            case 12:
                return MessageDao.l();
            case 13:
                return MessageDao.i();
            case 14:
                return MessageDao.p();
            case 15:
                return MessageDao.m();
            case 16:
                return MessageDao.c();
            case 17:
                return MessageDao.b();
            case 18:
                return MessageDao.w();
            case 19:
                return MessageDao.n();
            case 20:
                return MessageDao.a();
            case 21:
                return MessageDao.x();
            case 22:
                return MessageDao.d();
            case 23:
                return MessageDao.s();
            case 24:
                return MessageDao.k();
            case 25:
                return MessageDao.r();
            case 26:
                return MessageDao.h();
            case 27:
                return MessageDao.q();
            case 28:
                return MessageDao.u();
            // This branch catches every remaining value, so an index of 29 and an index of -1 both
            // run MessageDao.e(). A new case therefore needs its own number, not the default.
            default:
                return MessageDao.e();
        }
    }
}
