/*
 * Response parser whose target is fixed by the index given at construction: parseResponse forwards
 * its int, map and string arguments unchanged to InboxApiClient.f() for 0, e() for 1, and c() for
 * any other value.
 */
package com.urbanairship.messagecenter;

import com.urbanairship.http.ResponseParser;
import com.urbanairship.json.JsonException;

import java.util.Map;

public final class InboxResponseParser implements ResponseParser {
    public final int index;

    public InboxResponseParser(int i) {
        this.index = i;
    }

    @Override // com.urbanairship.http.ResponseParser
    public final Object parseResponse(int i, Map map, String str) throws JsonException {
        switch (this.index) {
            case 0:
                return InboxApiClient.f(i, map, str);
            case 1:
                return InboxApiClient.e(i, map, str);
            default:
                return InboxApiClient.c(i, map, str);
        }
    }
}
