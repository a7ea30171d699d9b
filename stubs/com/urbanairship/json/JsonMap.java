package com.urbanairship.json;

import java.util.Collections;
import java.util.Map;
import org.json.JSONObject;

/**
 * Stand-in for com.urbanairship.json.JsonMap of the Airship push SDK, which no registry here
 * serves: a JSON object: string keys to JSON values, in insertion order.
 */
public final class JsonMap implements JsonSerializable {
    private final Map<String, JsonValue> map;

    /**
     * The caller's map is kept as given, so later changes to it show here and a null map fails on
     * first use; the SDK's JsonMap copies the map and treats null as empty.
     */
    public JsonMap(Map<String, JsonValue> map) {
        this.map = map;
    }

    public JsonValue get(String key) {
        return map.get(key);
    }

    public JsonValue opt(String key) {
        JsonValue value = map.get(key);
        return value != null ? value : JsonValue.NULL;
    }

    public Map<String, JsonValue> getMap() {
        return Collections.unmodifiableMap(map);
    }

    @Override
    public JsonValue toJsonValue() {
        return JsonValue.wrapOpt(this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonMap && map.equals(((JsonMap) other).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, JsonValue> entry : map.entrySet()) {
            if (text.length() > 1) text.append(',');
            text.append(JSONObject.quote(entry.getKey())).append(':').append(entry.getValue());
        }
        return text.append('}').toString();
    }
}
