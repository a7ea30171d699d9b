package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.android.layout.model.StateController of the Airship push SDK,
 * which no registry here serves: the controller of a layout's shared values.
 */
public final class StateController {
    /** The layout's values with the given ones laid over them. */
    public static Object b(JsonMap values, State.Layout layout) {
        Map<String, JsonValue> merged = new LinkedHashMap<>(layout.state);
        merged.putAll(values.getMap());
        return new State.Layout(merged);
    }
}
