package com.urbanairship.contacts;

import com.urbanairship.http.ApiResponses;
import com.urbanairship.http.Request;
import com.urbanairship.http.RequestResult;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonSerializable;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.contacts.ContactApiClient of the Airship push SDK, which no
 * registry here serves: the contact API client's request bodies and response parsing.
 */
public final class ContactApiClient {
    /** The identify request: the payload and the request URL. */
    public static Object n(JsonSerializable payload, Request request) {
        return "Identify request to " + request.url + ": " + payload.toJsonValue();
    }

    /** The update request. */
    public static Object o(JsonSerializable payload, Request request) {
        return "Update request to " + request.url + ": " + payload.toJsonValue();
    }

    /** The outcome of an identify request. */
    public static Object c(JsonSerializable payload, RequestResult result) {
        return "Identify " + payload.toJsonValue() + (result.isSuccessful() ? " succeeded" : " failed with " + result.status);
    }

    /** The outcome of an update request. */
    public static Object g(JsonSerializable payload, RequestResult result) {
        return "Update " + payload.toJsonValue() + (result.isSuccessful() ? " succeeded" : " failed with " + result.status);
    }

    /** The contact id of a 2xx response to a request for {@code channelId}. */
    public static Object f(String channelId, int status, Map headers, String body) throws JsonException {
        return ApiResponses.field(ApiResponses.parseSuccess(status, body), "contact_id");
    }

    /** The contact id of a 2xx identify response. */
    public static Object m(ContactApiClient client, int status, Map headers, String body) throws JsonException {
        return ApiResponses.field(ApiResponses.parseSuccess(status, body), "contact_id");
    }

    public static Object parseResolveResponse(int status, Map headers, String body) throws JsonException {
        return ApiResponses.field(ApiResponses.parseSuccess(status, body), "contact_id");
    }

    public static Object parseRegisterResponse(int status, Map headers, String body) throws JsonException {
        return ApiResponses.field(ApiResponses.parseSuccess(status, body), "channel_id");
    }
}
