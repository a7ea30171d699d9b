/*
 * Holds a list and an index and, on invoke(), passes the same list object to InboxJobHandler.c()
 * when the index is 0 or to InboxJobHandler.b() otherwise.
 */
package com.urbanairship.messagecenter;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class InboxJobSupplier implements Function0 {
    public final int index;
    /**
     * The field keeps the reference it was given, so changes made to the list after construction
     * are seen at invoke time.
     */
    public final ArrayList jobs;

    public InboxJobSupplier(int i, ArrayList arrayList) {
        this.index = i;
        this.jobs = arrayList;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ArrayList arrayList = this.jobs;
        switch (i) {
            case 0:
                return InboxJobHandler.c(arrayList);
            default:
                return InboxJobHandler.b(arrayList);
        }
    }
}
