/*
 * Defers work on a finished contact request: the constructor captures a payload, a RequestResult
 * and a kind, and invoke hands both captured values to ContactApiClient.c when kind is 0 and to
 * ContactApiClient.g for any other kind.
 */
package com.urbanairship.contacts;

import com.urbanairship.http.RequestResult;
import com.urbanairship.json.JsonSerializable;

import kotlin.jvm.functions.Function0;

public final class ContactResultCall implements Function0 {
    public final int kind;
    public final JsonSerializable payload;
    public final RequestResult result;

    public ContactResultCall(
            JsonSerializable payload,
            RequestResult result,
            int kind
    ) {
        this.kind = kind;
        this.payload = payload;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // kind selects which result handler runs
        switch(this.kind) {
            case 0:
                return ContactApiClient.c(this.payload, this.result);
            default:
                return ContactApiClient.g(this.payload, this.result);
        }
    }
}
