package com.urbanairship.analytics.data;

import java.util.Map;

/**
 * Stand-in for com.urbanairship.analytics.data.EventApiClient of the Airship push SDK, which no
 * registry here serves: the event API client's response parsing.
 */
public final class EventApiClient {
    /** The upload limits of a 2xx response: its headers. */
    public static Object parseEventResponse(int status, Map headers, String body) {
        return status >= 200 && status < 300 ? headers : null;
    }
}
