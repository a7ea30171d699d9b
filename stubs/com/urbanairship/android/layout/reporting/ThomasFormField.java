package com.urbanairship.android.layout.reporting;

import com.urbanairship.json.JsonValue;

/**
 * Stand-in for com.urbanairship.android.layout.reporting.ThomasFormField of the Airship push SDK,
 * which no registry here serves: one field of a layout's form: its id and value.
 */
public final class ThomasFormField {
    public final String identifier;
    public final JsonValue value;

    public ThomasFormField(String identifier, JsonValue value) {
        this.identifier = identifier;
        this.value = value;
    }
}
