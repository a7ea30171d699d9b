package com.urbanairship.http;

import android.net.Uri;
import com.urbanairship.json.JsonValue;

/**
 * Stand-in for com.urbanairship.http.Request of the Airship push SDK, which no registry here
 * serves: one request: its URL and JSON body.
 */
public final class Request {
    public final Uri url;
    public final JsonValue body;

    public Request(Uri url, JsonValue body) {
        this.url = url;
        this.body = body;
    }
}
