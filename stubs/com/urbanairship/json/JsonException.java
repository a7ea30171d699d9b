package com.urbanairship.json;

/**
 * Stand-in for com.urbanairship.json.JsonException of the Airship push SDK, which no registry here
 * serves: a JSON value that cannot be read.
 */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
