package com.urbanairship.android.layout.model;

import com.urbanairship.json.JsonValue;

/**
 * Stand-in for com.urbanairship.android.layout.model.RadioInputModel of the Airship push SDK,
 * which no registry here serves: the model of a radio input.
 */
public class RadioInputModel extends BaseModel {
    public JsonValue value;
    public boolean checked;
}
