package com.urbanairship.http;

import java.util.Map;

/**
 * Stand-in for com.urbanairship.http.ResponseParser of the Airship push SDK, which no registry
 * here serves: turns a response's status, headers and body into a result.
 */
public interface ResponseParser {
    Object parseResponse(int status, Map<String, String> headers, String body) throws Exception;
}
