package com.urbanairship.messagecenter;

import com.urbanairship.http.ApiResponses;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.messagecenter.InboxApiClient of the Airship push SDK, which no
 * registry here serves: the inbox API client's response parsing.
 */
public final class InboxApiClient {
    /** The messages of a 2xx inbox response, or null. */
    public static Object c(int status, Map headers, String body) throws JsonException {
        JsonValue json = ApiResponses.parseSuccess(status, body);
        return json == null ? null : json.optMap().opt("messages").optList();
    }

    /** Whether a delete sync succeeded. */
    public static Object e(int status, Map headers, String body) {
        return status >= 200 && status < 300;
    }

    /** Whether a read sync succeeded. */
    public static Object f(int status, Map headers, String body) {
        return status >= 200 && status < 300;
    }
}
