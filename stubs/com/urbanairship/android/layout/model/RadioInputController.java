package com.urbanairship.android.layout.model;

import com.urbanairship.json.JsonValue;

/**
 * Stand-in for com.urbanairship.android.layout.model.RadioInputController of the Airship push SDK,
 * which no registry here serves: the controller of a radio group.
 */
public class RadioInputController extends BaseModel {
    public JsonValue selected;
}
