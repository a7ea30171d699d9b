package com.urbanairship.json;

/**
 * Stand-in for com.urbanairship.json.JsonSerializable of the Airship push SDK, which no registry
 * here serves: a value that can be written as JSON.
 */
public interface JsonSerializable {
    JsonValue toJsonValue();
}
