/*
 * Adapts the http ResponseParser interface to static parse methods: each instance holds an owner
 * object and a kind, and parseResponse forwards the status, headers and body to the method the
 * kind picks.
 */
package com.urbanairship.contacts;

import com.urbanairship.http.ResponseParser;
import com.urbanairship.json.JsonException;

import java.text.ParseException;
import java.util.Map;

public final class ContactResponseParser implements ResponseParser {
    public final int kind;
    public final Object owner;

    public ContactResponseParser(
            Object owner,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object parseResponse(int status, Map headers, String body) throws JsonException, ParseException {
        int kind = this.kind;
        // The owner's runtime type must match the kind, or the cast throws ClassCastException: a
        // String for 0, a ContactApiClient for 1, and a ContactChannelsApiClient for any other
        // value.
        Object owner = this.owner;
        switch(kind) {
            case 0:
                return ContactApiClient.f((String)owner, status, headers, body);
            case 1:
                return ContactApiClient.m((ContactApiClient)owner, status, headers, body);
            default:
                return ContactChannelsApiClient.b((ContactChannelsApiClient)owner, status, headers, body);
        }
    }
}
