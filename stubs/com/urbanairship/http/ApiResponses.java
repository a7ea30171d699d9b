package com.urbanairship.http;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

/**
 * Stand-in for com.urbanairship.http.ApiResponses of the Airship push SDK, which no registry here
 * serves: the shared rule of the API clients: a 2xx body is read as JSON, and any other status
 * gives no result.
 */
public final class ApiResponses {
    private ApiResponses() {}

    public static JsonValue parseSuccess(int status, String body) throws JsonException {
        if (status < 200 || status >= 300) return null;
        return JsonValue.parseString(body);
    }

    public static String field(JsonValue json, String key) {
        return json == null ? null : json.optMap().opt(key).optString();
    }
}
