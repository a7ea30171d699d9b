package com.urbanairship.deferred;

import com.urbanairship.http.ApiResponses;
import com.urbanairship.json.JsonException;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.deferred.DeferredApiClient of the Airship push SDK, which no
 * registry here serves: the deferred API client's response parsing.
 */
public final class DeferredApiClient {
    public static Object parseDeferredResponse(int status, Map headers, String body) throws JsonException {
        return ApiResponses.parseSuccess(status, body);
    }
}
