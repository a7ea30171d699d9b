/*
 * Wraps a deferred contact API call as a no-argument function: the constructor captures a payload,
 * a request and an integer kind, and invoke passes both captured values to one of two static
 * ContactApiClient methods.
 */
package com.urbanairship.contacts;

import com.urbanairship.http.Request;
import com.urbanairship.json.JsonSerializable;

import kotlin.jvm.functions.Function0;

public final class ContactRequestCall implements Function0 {
    public final int kind;
    public final JsonSerializable payload;
    public final Request request;

    public ContactRequestCall(
            JsonSerializable payload,
            Request request,
            int kind
    ) {
        this.kind = kind;
        this.payload = payload;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // kind selects which contact request body runs
        switch(this.kind) {
            case 0:
                return ContactApiClient.n(this.payload, this.request);
            // Every kind other than 0, including negative values, takes this branch.
            default:
                return ContactApiClient.o(this.payload, this.request);
        }
    }
}
