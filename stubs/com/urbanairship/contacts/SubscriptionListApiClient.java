package com.urbanairship.contacts;

import com.urbanairship.http.ApiResponses;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.contacts.SubscriptionListApiClient of the Airship push SDK, which
 * no registry here serves: the subscription list API client's response parsing.
 */
public final class SubscriptionListApiClient {
    public static Object parseSubscriptionListsResponse(int status, Map headers, String body) throws JsonException {
        JsonValue json = ApiResponses.parseSuccess(status, body);
        return json == null ? null : json.optMap().opt("list_ids").optList();
    }
}
