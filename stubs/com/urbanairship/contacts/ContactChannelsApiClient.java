package com.urbanairship.contacts;

import com.urbanairship.http.ApiResponses;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.contacts.ContactChannelsApiClient of the Airship push SDK, which
 * no registry here serves: the contact channels API client's response parsing.
 */
public final class ContactChannelsApiClient {
    /** The channels listed in a 2xx response, or null. */
    public static Object b(ContactChannelsApiClient client, int status, Map headers, String body) throws JsonException {
        JsonValue json = ApiResponses.parseSuccess(status, body);
        return json == null ? null : json.optMap().opt("channels").optList();
    }
}
