/*
 * Defers a call on one captured JsonValue until invoke(), then passes it to InboxJobHandler.a()
 * for index 0 or to InboxJobHandler.e() for every other index, returning that method's result
 * unchanged.
 */
package com.urbanairship.messagecenter;

import kotlin.jvm.functions.Function0;

import com.urbanairship.json.JsonValue;

public final class InboxJobJsonSupplier implements Function0 {
    public final int index;
    public final JsonValue value;

    public InboxJobJsonSupplier(JsonValue jsonValue, int i) {
        this.index = i;
        this.value = jsonValue;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        JsonValue jsonValue = this.value;
        switch (i) {
            case 0:
                return InboxJobHandler.a(jsonValue);
            default:
                return InboxJobHandler.e(jsonValue);
        }
    }
}
