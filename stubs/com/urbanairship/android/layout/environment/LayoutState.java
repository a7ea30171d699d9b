package com.urbanairship.android.layout.environment;

import com.urbanairship.json.JsonValue;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.android.layout.environment.LayoutState of the Airship push SDK,
 * which no registry here serves: the layout's shared values.
 */
public final class LayoutState {
    /** A change of one of the layout's shared values. */
    public static final class StateMutation {
        public final JsonValue value;

        public StateMutation(JsonValue value) {
            this.value = value;
        }
    }

    public static Object a(State.Layout layout) {
        return layout.state;
    }

    /** The layout's values with {@code key} set to the mutation's value. */
    public static Object c(String key, StateMutation mutation, State.Layout layout) {
        Map<String, JsonValue> values = new LinkedHashMap<>(layout.state);
        values.put(key, mutation.value);
        return new State.Layout(values);
    }
}
