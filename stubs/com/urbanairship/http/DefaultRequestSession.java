package com.urbanairship.http;

import com.urbanairship.json.JsonException;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.http.DefaultRequestSession of the Airship push SDK, which no
 * registry here serves: the HTTP session; only its auth-token parsing and its log message.
 */
public final class DefaultRequestSession {
    /** The token of a 2xx auth response. */
    public static Object parseTokenResponse(int status, Map headers, String body) throws JsonException {
        return ApiResponses.field(ApiResponses.parseSuccess(status, body), "token");
    }

    public static Object requestMessage() {
        return "Sending request";
    }
}
