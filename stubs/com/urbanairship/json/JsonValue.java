/*
 * Wraps one object in a value; parseString reads text through org.json, and the opt methods give
 * an empty string, map or list when the value is another type.
 */
package com.urbanairship.json;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stand-in for com.urbanairship.json.JsonValue of the Airship push SDK, which no registry here
 * serves: an immutable JSON value: null, a string, a number, a boolean, a list or a map.
 */
public final class JsonValue {
    public static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    /**
     * Wraps {@code value}: JSON values and primitives as they are, collections and arrays element
     * by element, maps entry by entry (keys as strings), anything else as its string form.
     */
    public static JsonValue wrapOpt(Object value) {
        if (value == null) return NULL;
        if (value instanceof JsonValue) return (JsonValue) value;
        if (value instanceof JsonSerializable) return ((JsonSerializable) value).toJsonValue();
        if (value instanceof String || value instanceof Boolean || value instanceof Number) return new JsonValue(value);
        if (value instanceof Character) return new JsonValue(value.toString());
        if (value instanceof Collection) {
            List<JsonValue> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(wrapOpt(item));
            return new JsonValue(Collections.unmodifiableList(list));
        }
        if (value instanceof Object[]) return wrapOpt(Arrays.asList((Object[]) value));
        if (value instanceof Map) {
            Map<String, JsonValue> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(entry.getKey()), wrapOpt(entry.getValue()));
            return new JsonValue(new JsonMap(map));
        }
        // Any other type becomes its string form here, so new Object() gives a quoted string,
        // while the SDK's wrapOpt gives JsonValue.NULL for a type it cannot wrap.
        return new JsonValue(value.toString());
    }

    /** Reads {@code json} text into a value. */
    public static JsonValue parseString(String json) throws JsonException {
        if (json == null || json.trim().isEmpty()) return NULL;
        try {
            return fromOrgJson(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new JsonException("Unable to parse string: " + e.getMessage());
        }
    }

    private static JsonValue fromOrgJson(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) return NULL;
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromOrgJson(array.get(i)));
            return wrapOpt(list);
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromOrgJson(object.get(key)));
            }
            return wrapOpt(map);
        }
        return wrapOpt(value);
    }

    public Object getValue() {
        return value;
    }

    public boolean isNull() {
        return value == null;
    }

    public String optString() {
        return value instanceof String ? (String) value : "";
    }

    public JsonMap optMap() {
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap(new LinkedHashMap<>());
    }

    /**
     * Returns a plain List rather than the SDK's JsonList type.
     */
    @SuppressWarnings("unchecked")
    public List<JsonValue> optList() {
        return value instanceof List ? (List<JsonValue>) value : Collections.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        // Compares the wrapped objects with equals, so an Integer 1 and a Long 1 are not equal
        // here, while the SDK's JsonValue compares numbers by their value.
        return other instanceof JsonValue && Objects.equals(value, ((JsonValue) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    /** The JSON text of the value. */
    @Override
    public String toString() {
        if (value == null) return "null";
        if (value instanceof String) return JSONObject.quote((String) value);
        if (value instanceof List) {
            StringBuilder text = new StringBuilder("[");
            for (Object item : (List<?>) value) text.append(text.length() > 1 ? "," : "").append(item);
            return text.append(']').toString();
        }
        return value.toString();
    }
}
